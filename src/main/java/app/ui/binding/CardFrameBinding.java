/*
 * Gives typed access to a card layout whose root is a FrameLayout, keeping the card and an inner
 * frame as fields. inflate builds the view tree from a layout resource and passes its root to
 * bind. bind looks up each required child by id and throws a NullPointerException naming the first
 * id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

public final class CardFrameBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FrameLayout imageContent;

  @NonNull
  private final FrameLayout rootView;

  public CardFrameBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView image, @NonNull FrameLayout rootLayout,
      @NonNull FrameLayout container) {
    this.cardView = card;
    this.imageContent = container;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflated layout's own root comes back rather than parent,
    // so bind always receives that root. Attaching is done separately with addView, and only when
    // requested.
    View root = inflater.inflate(2131558751, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is written to the outer variable before its lookup, so a break leaves id holding
      // exactly the missing view's id for the error message after the block.
      id = 2131361971;
      MaterialCardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = 2131362020;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      FrameLayout rootLayout = (FrameLayout) rootView;

      id = 2131362337;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      return new CardFrameBinding(rootLayout, card, image, rootLayout, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
