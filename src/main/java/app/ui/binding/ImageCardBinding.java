/*
 * Binds a card item whose root is a FrameLayout that contains a card view, an image and two texts.
 * bind looks up the four children by id and throws a NullPointerException naming the first one
 * that is missing. Otherwise it builds the binding with the root cast to FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.ui.image.Image;
import com.capgemini.oscar.R;
import com.google.android.material.card.MaterialCardView;

public final class ImageCardBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; callers reach it through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Image image;

  @NonNull
  public final AppCompatTextView industry;

  @NonNull
  public final AppCompatTextView title;

  public ImageCardBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView root,
      @NonNull Image image, @NonNull AppCompatTextView label, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.image = image;
    // Set from the view that bind finds as label.
    this.industry = label;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    // Find each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = 2131361971;
      MaterialCardView root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      // Generated R.id constants and literal ids are both plain ints, so a missing view of either
      // kind is reported the same way.
      id = R.id.image;
      Image image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131362356;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view message if the root is not a
      // FrameLayout.
      return new ImageCardBinding((FrameLayout) rootView, root, image, label, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
