/*
 * Binds an inflated FrameLayout-rooted layout holding a divider, an image and three text views.
 * bind looks up seven required children in a fixed order and throws a NullPointerException naming
 * the first one that is missing. Otherwise it passes all of them to the constructor, which keeps
 * five as public fields and keeps the root privately for getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.image.Image;

public final class ImageTextBinding2 implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final View dividerView;

  @androidx.annotation.NonNull
  public final Image imageView;

  @androidx.annotation.NonNull
  public final AppCompatTextView subtitleTextView;

  @androidx.annotation.NonNull
  public final AppCompatTextView landeVioTitleTextView;

  @androidx.annotation.NonNull
  public final AppCompatTextView cta;

  /**
   * Kept private and exposed only through getRoot, unlike the child views.
   */
  private final FrameLayout rootView;

  /**
   * Fields take parameters under other names: subtitleTextView gets priceView,
   * landeVioTitleTextView gets subtitleView and cta gets titleView. layoutView and footerLayout
   * are required by bind but not kept.
   */
  public ImageTextBinding2(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull View divider, @androidx.annotation.NonNull ConstraintLayout layoutView,
      @androidx.annotation.NonNull AppCompatTextView titleView,
      @androidx.annotation.NonNull Image imageView,
      @androidx.annotation.NonNull AppCompatTextView subtitleView,
      @androidx.annotation.NonNull AppCompatTextView priceView,
      @androidx.annotation.NonNull FrameLayout footerLayout) {
    this.dividerView = divider;
    this.imageView = imageView;
    this.subtitleTextView = priceView;
    this.landeVioTitleTextView = subtitleView;
    this.cta = titleView;
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ImageTextBinding2 bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = 2131361922;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362041;
      ConstraintLayout layoutView = rootView.findViewById(id);
      if (layoutView == null) {
        break missingId;
      }

      id = 2131362075;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362344;
      Image imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362574;
      AppCompatTextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131362778;
      AppCompatTextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = 2131362881;
      FrameLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seven lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ImageTextBinding2((FrameLayout) rootView, divider, layoutView, titleView, imageView,
          subtitleView, priceView, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
