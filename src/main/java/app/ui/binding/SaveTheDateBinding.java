/*
 * Binds an existing save-the-date view tree rooted at a FrameLayout. It offers bind but no
 * inflate, so callers must supply an already inflated view. bind casts the root first and then
 * requires seven child views in a fixed order, throwing a NullPointerException that names the
 * first one absent. The binding keeps the date label, two text views and the thumbnail image as
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.date.SaveTheDateLabelCompact;
import com.capgemini.oscar.ui.image.Image;

public final class SaveTheDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SaveTheDateLabelCompact label;

  @NonNull
  public final AppCompatTextView locationTextView;

  @NonNull
  public final Image image;

  @NonNull
  public final AppCompatTextView newsTitleTextView;

  /**
   * Fields are filled by parameter position: label, title, image and subtitle become label,
   * locationTextView, image and newsTitleTextView.
   */
  public SaveTheDateBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull ConstraintLayout container, @NonNull SaveTheDateLabelCompact label,
      @NonNull Guideline left, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView subtitleSpace, @NonNull Image image,
      @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.label = label;
    this.locationTextView = title;
    this.image = image;
    this.newsTitleTextView = subtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveTheDateBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even when child views are missing.
    FrameLayout root = (FrameLayout) rootView;
    int id;
    // A missing view breaks out with its id for the exception below.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date_label;
      SaveTheDateLabelCompact label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.subtitle_section;
      AppCompatTextView subtitleSection = rootView.findViewById(id);
      if (subtitleSection == null) {
        break missingId;
      }

      id = R.id.subtitle_space;
      AppCompatImageView subtitleSpace = rootView.findViewById(id);
      if (subtitleSpace == null) {
        break missingId;
      }

      // The thumbnail must be an Image; it becomes the image field.
      id = R.id.thumbnail;
      Image thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title_section;
      AppCompatTextView titleSection = rootView.findViewById(id);
      if (titleSection == null) {
        break missingId;
      }

      // root fills both the rootView and root parameters. subtitleSection is passed in the title
      // slot and titleSection in the subtitle slot, so locationTextView gets the subtitle_section
      // view and newsTitleTextView gets the title_section view.
      return new SaveTheDateBinding(root, root, container, label, left, subtitleSection,
          subtitleSpace, thumbnail, titleSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
