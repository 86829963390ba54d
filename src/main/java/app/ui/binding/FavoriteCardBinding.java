/*
 * Binds a card layout whose root is a MaterialCardView and exposes its content container, three
 * Label views, the card and the image. inflate always inflates without attaching, adds the root to
 * the parent only when asked, then hands it to bind. bind resolves seven child ids in order and
 * stops at the first one that is absent, reporting it by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.favorites.SelectButton;
import com.capgemini.oscar.ui.labels.stories.Label;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

public final class FavoriteCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout backgroundContent;

  @NonNull
  public final Label cardCategory;

  @NonNull
  public final Label cardTitle;

  @NonNull
  public final Label cardTitleContent;

  /**
   * Filled from the root view itself, so getRoot returns the same object the layout was inflated
   * into.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView image;

  public FavoriteCardBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout root,
      @NonNull Label label1, @NonNull Label label2, @NonNull Label label3,
      @NonNull MaterialCardView card, @NonNull AppCompatImageView image,
      @NonNull FrameLayout frame, @NonNull SelectButton selectButton) {
    this.backgroundContent = root;
    this.cardCategory = label1;
    this.cardTitle = label2;
    this.cardTitleContent = label3;
    this.cardView = card;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return cardView;
  }

  @NonNull
  public static FavoriteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while
    // inflate still returns the card itself for bind.
    View root = inflater.inflate(2131558493, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteCardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set.
    int id;
    missingId: {
      id = 2131361916;
      ConstraintLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = 2131361967;
      // The local names differ from the fields: title becomes cardCategory and subtitle becomes
      // cardTitle through the constructor's label1 and label2, and label3 becomes
      // cardTitleContent.
      Label title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131361969;
      Label subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131361970;
      Label label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      // The root cast happens before the image, frame and select button lookups, so a wrong root
      // type throws ClassCastException even when one of those later views is also missing.
      MaterialCardView card = (MaterialCardView) rootView;

      id = 2131361984;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131361985;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = 2131362712;
      SelectButton selectButton = rootView.findViewById(id);
      if (selectButton == null) {
        break missingId;
      }

      // card is passed twice, once in the root position and once as the card argument.
      return new FavoriteCardBinding(card, root, title, subtitle, label3, card, image, frame,
          selectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
