/*
 * Exposes an item layout with a FrameLayout root, a background view, an image, a check image and
 * two texts. bind looks up seven children by id in turn and passes them to the constructor with
 * the root cast to FrameLayout. The first child that is not found ends bind with a
 * NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.ui.image.Image;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final Image image;

  @NonNull
  public final AppCompatTextView interviewTitleTextView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  /**
   * root2, check and itemImageLayout are required by bind but not stored. backgroundView is a
   * child found by id, not the root view.
   */
  public ItemImageBinding(@NonNull FrameLayout rootView, @NonNull View root,
      @NonNull ConstraintLayout root2, @NonNull AppCompatImageView check, @NonNull Image image,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull FrameLayout itemImageLayout) {
    this.rootView = rootView;
    this.backgroundView = root;
    this.image = image;
    // Set from the view that bind finds as titleText.
    this.interviewTitleTextView = titleText;
    this.subtitleTextView = subtitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Find each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Every id is set just before its lookup, so a null result leaves id naming exactly that
      // view; for example, a missing check image reports the id assigned right above its lookup.
      id = 2131361922;
      View root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      // The local named root2 is a ConstraintLayout child found by id, not the root view.
      id = 2131362041;
      ConstraintLayout root2 = rootView.findViewById(id);
      if (root2 == null) {
        break missingId;
      }

      id = 2131362327;
      AppCompatImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = 2131362344;
      Image image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131362373;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362778;
      AppCompatTextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362881;
      FrameLayout itemImageLayout = rootView.findViewById(id);
      if (itemImageLayout == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view message if the root is not a
      // FrameLayout.
      return new ItemImageBinding((FrameLayout) rootView, root, root2, check, image, titleText,
          subtitleText, itemImageLayout);
    }
    // Reached only through a break. getResourceName turns the int id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
