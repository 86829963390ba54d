/*
 * Binds a coordinator-rooted article screen with favorite, share, progress and web views. Either
 * inflate overload builds the tree from a fixed layout resource and hands it to bind. bind checks
 * nine children in a fixed order, casts the root to CoordinatorLayout, and throws a
 * NullPointerException naming the first absent child. The constructor gets the root twice, as root
 * and as the argument after the icon, and keeps eight of the children in public fields; getRoot
 * returns the root field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.capgemini.oscar.ui.buttons.favorite.AddToFavorite;
import com.capgemini.oscar.ui.buttons.share.ShareView;
import com.capgemini.oscar.ui.webview.WebNewsView;

import androidx.viewbinding.ViewBinding;

public final class NewsArticleBinding implements ViewBinding {

  public final CoordinatorLayout root;

  public final AddToFavorite addToFavorite;

  public final AppCompatImageView image;

  public final AppCompatTextView barTitle;

  public final RelativeLayout favorite;

  public final AppCompatImageView likeButton;

  public final ProgressBar progressBar;

  public final ShareView share;

  public final WebNewsView webNews;

  /**
   * Arguments map by position: favorite holds the fifth argument, the RelativeLayout, while
   * addToFavorite holds the second; likeButton gets the icon that bind finds sixth.
   */
  public NewsArticleBinding(CoordinatorLayout root, AddToFavorite favorite,
      AppCompatImageView image, AppCompatTextView title, RelativeLayout layout,
      ConstraintLayout header, AppCompatImageView icon, CoordinatorLayout rgpd,
      ProgressBar progressBar, ShareView shareView, WebNewsView webNews) {
    this.root = root;
    this.addToFavorite = favorite;
    this.image = image;
    this.barTitle = title;
    this.favorite = layout;

    this.likeButton = icon;

    this.progressBar = progressBar;
    this.share = shareView;
    this.webNews = webNews;
  }

  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is not
   * attached.
   */
  public static NewsArticleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsArticleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; a non-null parent still supplies
    // layout params, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558446, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewsArticleBinding bind(View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = 2131361866;
      AddToFavorite favorite = rootView.findViewById(id);
      if (favorite == null) {
        break missingId;
      }

      id = 2131361913;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131361923;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362241;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = 2131362306;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = 2131362399;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The cast comes after six lookups, so with a root of another type those lookups still run
      // before ClassCastException is thrown.
      CoordinatorLayout rgpd = (CoordinatorLayout) rootView;

      id = 2131362604;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362716;
      ShareView shareView = rootView.findViewById(id);
      if (shareView == null) {
        break missingId;
      }

      id = 2131362919;
      WebNewsView webNews = rootView.findViewById(id);
      if (webNews == null) {
        break missingId;
      }

      return new NewsArticleBinding((CoordinatorLayout) rootView, favorite, image, title, layout,
          header, icon, rgpd, progressBar, shareView, webNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form of the failed id; it throws
    // Resources.NotFoundException instead if the id has no resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
