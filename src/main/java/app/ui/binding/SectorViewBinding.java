/*
 * Binds an inflated FrameLayout-rooted layout with a sector view and four text views. bind
 * requires seven children, looked up in a fixed order, and throws a NullPointerException naming
 * the first absent id. When all are present it builds the binding, which keeps five of them as
 * public fields and keeps the root privately for getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.image.LogoUniverse;
import com.capgemini.oscar.ui.sectors.MultiSectorView;
import com.capgemini.oscar.R;

public final class SectorViewBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final AppCompatTextView landeVioTextView;

  @androidx.annotation.NonNull
  public final AppCompatTextView priceView;

  @androidx.annotation.NonNull
  public final MultiSectorView sectorView;

  @androidx.annotation.NonNull
  public final AppCompatTextView industryTitle;

  @androidx.annotation.NonNull
  public final AppCompatTextView imperativeTextView;

  private final FrameLayout rootView;

  /**
   * layoutView and icon are required by bind but not stored.
   */
  public SectorViewBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout layoutView, @androidx.annotation.NonNull LogoUniverse icon,
      @androidx.annotation.NonNull AppCompatTextView titleView,
      @androidx.annotation.NonNull AppCompatTextView subtitleView,
      @androidx.annotation.NonNull AppCompatTextView descriptionView,
      @androidx.annotation.NonNull MultiSectorView sectorView,
      @androidx.annotation.NonNull AppCompatTextView priceView) {
    // Fields take views under other names: landeVioTextView gets descriptionView, industryTitle
    // gets subtitleView and imperativeTextView gets titleView.
    this.landeVioTextView = descriptionView;
    this.priceView = priceView;
    this.sectorView = sectorView;
    this.industryTitle = subtitleView;
    this.imperativeTextView = titleView;
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SectorViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = 2131362041;
      ConstraintLayout layoutView = rootView.findViewById(id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.icon;
      LogoUniverse icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362348;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362358;
      AppCompatTextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131362572;
      AppCompatTextView descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      // The sector view and price view ids are the same ones SectorImageBinding looks up, so both
      // layouts fill matching sectorView and priceView fields.
      id = 2131362703;
      MultiSectorView sectorView = rootView.findViewById(id);
      if (sectorView == null) {
        break missingId;
      }

      id = 2131362883;
      AppCompatTextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      // Reached only once every lookup succeeds; the cast of the root to FrameLayout is not
      // guarded.
      return new SectorViewBinding((FrameLayout) rootView, layoutView, icon, titleView, subtitleView,
          descriptionView, sectorView, priceView);
    }
    // The message carries the resource name of the failed lookup's id; for example, if only the
    // description lookup returned null, the message names the description view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
