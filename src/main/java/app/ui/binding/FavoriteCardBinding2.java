/*
 * Binds an inflated card layout whose root is a CardView and exposes its favorite button, two text
 * views and an image. bind checks its required children in a fixed order and breaks out with the
 * id of the first missing one, so the thrown NullPointerException can name it. The binding is
 * built only when all of them are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.capgemini.oscar.ui.buttons.favorite.AddToFavoriteFadeIn;
import com.capgemini.oscar.ui.image.Image;

public final class FavoriteCardBinding2 implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final CardView rootView;

  @androidx.annotation.NonNull
  public final AddToFavoriteFadeIn favoriteButton;

  @androidx.annotation.NonNull
  public final AppCompatTextView gtmSubTitle;

  @androidx.annotation.NonNull
  public final AppCompatTextView gtmTitle;

  @androidx.annotation.NonNull
  public final Image image;

  /**
   * When built by bind, rootView and layoutView are the same CardView; footerLayout is required
   * but not stored.
   */
  public FavoriteCardBinding2(@androidx.annotation.NonNull CardView rootView,
      @androidx.annotation.NonNull AddToFavoriteFadeIn favoriteButton,
      @androidx.annotation.NonNull CardView layoutView,
      @androidx.annotation.NonNull FrameLayout footerLayout,
      @androidx.annotation.NonNull AppCompatTextView subtitleView,
      @androidx.annotation.NonNull AppCompatTextView titleView,
      @androidx.annotation.NonNull Image image) {
    this.rootView = rootView;
    this.favoriteButton = favoriteButton;
    this.gtmSubTitle = subtitleView;
    this.gtmTitle = titleView;
    this.image = image;
  }

  @androidx.annotation.NonNull
  public CardView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FavoriteCardBinding2 bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = 2131361866;
      AddToFavoriteFadeIn favoriteButton = rootView.findViewById(id);
      if (favoriteButton == null) {
        break missingId;
      }

      // The root is cast before the footer lookup, so a root that is not a CardView fails with
      // ClassCastException even if views looked up later are also missing.
      CardView layoutView = (CardView) rootView;

      id = 2131362043;
      FrameLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362293;
      AppCompatTextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131362294;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362377;
      Image image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new FavoriteCardBinding2(layoutView, favoriteButton, layoutView, footerLayout,
          subtitleView, titleView, image);
    }
    // getResourceName turns the stored integer id into its full resource name for the message, and
    // throws its own exception if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
