/*
 * Holds typed references into a layout rooted at a CoordinatorLayout: an app bar, an image, a
 * button row, text views, a FilterFavorite, a footer row, a RecyclerView and a CustomToolBar.
 * inflate builds the tree from a layout resource and passes the root to bind. bind resolves ten
 * ids in sequence and returns the binding only when all of them are found. The root is a public
 * field, so callers can reach it both directly and through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.oscar.screens.favorite.detail_folder.filter.FilterFavorite;
import com.capgemini.oscar.ui.collapsingtoolbar.CustomToolBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FavoriteDetailBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout buttonContent;

  @NonNull
  public final AppCompatTextView buttonEditFav;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final FilterFavorite filter;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomToolBar toolbar;

  /**
   * Parameters go to fields by position, not by name: buttonContent receives contentLayout,
   * buttonEditFav receives count, countText receives title and footer receives layoutCallToAction.
   */
  public FavoriteDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView image, @NonNull LinearLayout contentLayout,
      @NonNull AppCompatTextView count, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatTextView title, @NonNull FilterFavorite filter,
      @NonNull LinearLayout layoutCallToAction, @NonNull RecyclerView recyclerView,
      @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.image = image;
    this.buttonContent = contentLayout;
    this.buttonEditFav = count;
    this.countText = title;
    this.filter = filter;
    this.footer = layoutCallToAction;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned. When attachToParent is true,
    // the root is added with addView afterwards, and parent still supplies layout parameters
    // during inflation either way.
    View root = inflater.inflate(2131558587, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order. When several views are absent, the message names only the
      // first one reached, not all of them.
      id = 2131361888;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131361913;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131361955;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131361956;
      AppCompatTextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      // The collapsing toolbar must exist for bind to return, so taking it out of the layout makes
      // every bind call throw a NullPointerException naming this id.
      id = 2131362023;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = 2131362099;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362253;
      FilterFavorite filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = 2131362476;
      LinearLayout layoutCallToAction = rootView.findViewById(id);
      if (layoutCallToAction == null) {
        break missingId;
      }

      id = 2131362628;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362863;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens after all ten lookups, so a root of another type
      // surfaces as a ClassCastException only once every id has been found.
      return new FavoriteDetailBinding((CoordinatorLayout) rootView, appBar, image, contentLayout,
          count, collapsingToolbar, title, filter, layoutCallToAction, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
