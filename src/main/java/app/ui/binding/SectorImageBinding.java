/*
 * Binds an inflated FrameLayout-rooted layout showing an image, a sector view and three text
 * views. bind looks up eight required children in a fixed order, one of them through the R.id.icon
 * constant rather than a literal. It throws a NullPointerException naming the first id it cannot
 * find. The constructor keeps five children as public fields and keeps the root privately for
 * getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.image.Image;
import com.capgemini.oscar.ui.image.LogoUniverse;
import com.capgemini.oscar.ui.sectors.MultiSectorView;
import com.capgemini.oscar.R;

public final class SectorImageBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final Image image;

  @androidx.annotation.NonNull
  public final AppCompatTextView priceView;

  @androidx.annotation.NonNull
  public final MultiSectorView sectorView;

  @androidx.annotation.NonNull
  public final AppCompatTextView titleLabel;

  @androidx.annotation.NonNull
  public final AppCompatTextView describeLabel;

  private final FrameLayout rootView;

  /**
   * Of the views passed in, layoutView, icon and sectorIndicator are required by bind but not
   * kept.
   */
  public SectorImageBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout layoutView,
      @androidx.annotation.NonNull AppCompatTextView titleView, @androidx.annotation.NonNull LogoUniverse icon,
      @androidx.annotation.NonNull AppCompatImageView sectorIndicator,
      @androidx.annotation.NonNull Image image, @androidx.annotation.NonNull MultiSectorView sectorView,
      @androidx.annotation.NonNull AppCompatTextView subtitleView,
      @androidx.annotation.NonNull AppCompatTextView priceView) {
    this.image = image;
    this.priceView = priceView;
    this.sectorView = sectorView;
    // titleLabel holds the view bound as subtitleView, and describeLabel holds the one bound as
    // titleView.
    this.titleLabel = subtitleView;
    this.describeLabel = titleView;
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SectorImageBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = 2131362041;
      ConstraintLayout layoutView = rootView.findViewById(id);
      if (layoutView == null) {
        break missingId;
      }

      id = 2131362103;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // If the icon is missing, id holds R.id.icon, so the message is built from that constant
      // like any literal id.
      id = R.id.icon;
      LogoUniverse icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362327;
      AppCompatImageView sectorIndicator = rootView.findViewById(id);
      if (sectorIndicator == null) {
        break missingId;
      }

      // ImageTextBinding2 looks up its image under this same id.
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
      AppCompatTextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131362883;
      AppCompatTextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      // The cast to FrameLayout is unguarded and runs last, after all eight lookups pass.
      return new SectorImageBinding((FrameLayout) rootView, layoutView, titleView, icon,
          sectorIndicator, image, sectorView, subtitleView, priceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
