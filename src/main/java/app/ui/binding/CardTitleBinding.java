/*
 * Binds a card-title view tree rooted at a FrameLayout. bind finds the card and title_section
 * views under the given root and throws a NullPointerException naming the first one that is
 * missing. The binding keeps the root and the title text view for callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;
import com.google.android.material.card.MaterialCardView;

public final class CardTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  public CardTitleBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTitleBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the exception below.
    missingId: {
      id = R.id.card;
      MaterialCardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.title_section;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view error.
      return new CardTitleBinding((FrameLayout) rootView, card, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
