/*
 * Describes a sector item whose FrameLayout root holds a titled block, an arrow, an image, a
 * multi-sector view and texts. inflate creates the layout and passes its root to bind. bind looks
 * up six children by id in order and builds the binding with the root cast to FrameLayout. The
 * first missing child ends bind with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.ui.image.Image;
import com.capgemini.oscar.ui.sectors.MultiSectorView;

public final class SectorBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; callers reach it through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set from the view that bind finds as titleText.
   */
  @NonNull
  public final AppCompatTextView descriptionLabel;

  @NonNull
  public final Image image;

  @NonNull
  public final MultiSectorView sectorLabel;

  /**
   * Set from the view that bind finds as footerText.
   */
  @NonNull
  public final AppCompatTextView titleLabel;

  public SectorBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout title,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView arrow,
      @NonNull Image image, @NonNull MultiSectorView sectorView,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.descriptionLabel = titleText;
    this.image = image;
    this.sectorLabel = sectorView;
    this.titleLabel = footerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(2131558528, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectorBinding bind(@NonNull View rootView) {
    // Find each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The local named title is a ConstraintLayout container; the title text is the next lookup.
      id = 2131362041;
      ConstraintLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362111;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362327;
      AppCompatImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = 2131362344;
      Image image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131362703;
      MultiSectorView sectorView = rootView.findViewById(id);
      if (sectorView == null) {
        break missingId;
      }

      id = 2131362852;
      AppCompatTextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view message if the root is not a
      // FrameLayout.
      return new SectorBinding((FrameLayout) rootView, title, titleText, arrow, image, sectorView,
          footerText);
    }
    // Reached only through a break, with id holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
