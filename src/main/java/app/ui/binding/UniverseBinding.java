/*
 * Binds a MaterialCardView item holding a LogoUniverse, an Image, a MultiSectorView and three text
 * views. bind resolves eight ids in order and breaks out at the first missing one to report its
 * resource name. It casts the root only when building the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.image.Image;
import com.capgemini.oscar.ui.image.LogoUniverse;
import com.capgemini.oscar.ui.sectors.MultiSectorView;
import com.capgemini.oscar.R;
import com.google.android.material.card.MaterialCardView;

public final class UniverseBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LogoUniverse logo;

  @NonNull
  public final Image image;

  @NonNull
  public final MultiSectorView sectorView;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView urlLabel;

  @NonNull
  private final MaterialCardView rootView;

  /**
   * Six views become fields. image comes from background, sectorView from sectors, titleLabel from
   * title, subtitle from universe and urlLabel from description. sample and column are required by
   * bind but not stored.
   */
  public UniverseBinding(@NonNull MaterialCardView rootView, @NonNull FrameLayout sample,
      @NonNull ConstraintLayout column, @NonNull LogoUniverse logo, @NonNull Image background,
      @NonNull MultiSectorView sectors, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView universe, @NonNull AppCompatTextView description) {
    this.logo = logo;
    this.image = background;
    this.sectorView = sectors;
    this.titleLabel = title;
    this.subtitle = universe;
    this.urlLabel = description;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UniverseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The sample frame and column layout are checked first. If either is missing, none of the
      // stored views are looked up.
      id = 2131361971;
      FrameLayout sample = rootView.findViewById(id);
      if (sample == null) {
        break missingId;
      }

      id = 2131362041;
      ConstraintLayout column = rootView.findViewById(id);
      if (column == null) {
        break missingId;
      }

      // The logo id is a named constant rather than a literal, but a missing logo is reported the
      // same way, through the value left in id.
      id = R.id.icon;
      LogoUniverse logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = 2131362344;
      Image background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = 2131362703;
      MultiSectorView sectors = rootView.findViewById(id);
      if (sectors == null) {
        break missingId;
      }

      id = 2131362852;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362883;
      AppCompatTextView universe = rootView.findViewById(id);
      if (universe == null) {
        break missingId;
      }

      id = 2131362895;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView passes every lookup and then fails here with a
      // ClassCastException.
      return new UniverseBinding((MaterialCardView) rootView, sample, column, logo, background,
          sectors, title, universe, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
