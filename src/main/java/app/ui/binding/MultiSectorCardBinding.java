/*
 * Binds a card-rooted item layout. bind looks up seven children in a fixed order, stops at the
 * first absent one and throws a NullPointerException with its resource name. Otherwise it passes
 * the root, cast to MaterialCardView, with the children to the constructor. It has no inflate, so
 * the caller supplies a view that is already inflated, and the binding exposes six of the children
 * and the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.image.Image;
import com.capgemini.oscar.ui.sectors.MultiSectorView;
import com.capgemini.oscar.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class MultiSectorCardBinding implements ViewBinding {

  public final AppCompatTextView descriptionLabel;

  public final Image image;

  public final MultiSectorView sectorView;

  public final AppCompatTextView titleLabel;

  public final AppCompatTextView typeLabel;

  private final MaterialCardView rootView;

  public final AppCompatImageView icon;

  /**
   * Arguments map by position: descriptionLabel gets the second view bind looks up, titleLabel the
   * sixth and typeLabel the seventh.
   */
  public MultiSectorCardBinding(MaterialCardView root, ConstraintLayout layout,
      AppCompatTextView title, AppCompatImageView icon, Image image, MultiSectorView sectorView,
      AppCompatTextView subtitle, AppCompatTextView footer) {
    this.descriptionLabel = title;

    this.image = image;
    this.sectorView = sectorView;
    this.titleLabel = subtitle;
    this.typeLabel = footer;
    this.rootView = root;
    this.icon = icon;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static MultiSectorCardBinding bind(View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = 2131362041;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = 2131362111;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This id comes from the R class instead of a literal; a failure is still reported by its
      // resource name.
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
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
      AppCompatTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362883;
      AppCompatTextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed and throws ClassCastException if the root is
      // not a MaterialCardView.
      return new MultiSectorCardBinding((MaterialCardView) rootView, layout, title, icon, image,
          sectorView, subtitle, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
