/*
 * Binds a screen layout rooted in a CoordinatorLayout that combines an app bar and a collapsing
 * toolbar with a header, a placeholder, an image view, a RecyclerView inside a SwipeRefreshLayout,
 * a CategoryTabBar and a TagSectorList. inflate creates the layout detached, adds it to the parent
 * only when asked, and passes the root to bind. bind resolves nine ids in sequence, and every
 * lookup must succeed before the constructor runs. The first missing id is turned into its
 * resource name and thrown as a NullPointerException, so no partly built binding is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.ui.placeholder.HomeNewsPlaceholder;
import com.capgemini.oscar.ui.tabbar.CategoryTabBar;
import com.capgemini.oscar.ui.tags.sector.TagSectorList;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class HomeNewsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout contentSectors;

  @NonNull
  public final HomeNewsPlaceholder placeholder;

  @NonNull
  public final AppCompatImageView profileButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CategoryTabBar tabBar;

  @NonNull
  public final TagSectorList tagList;

  public HomeNewsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull RelativeLayout header,
      @NonNull HomeNewsPlaceholder placeholder, @NonNull AppCompatImageView image,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout refresh,
      @NonNull CategoryTabBar tabBar, @NonNull TagSectorList tagList) {
    this.rootView = rootView;
    this.appBarLayout = appBar;
    // contentSectors is the RelativeLayout that bind calls header, and profileButton below is the
    // image view found under 2131362601.
    this.contentSectors = header;
    this.placeholder = placeholder;
    this.profileButton = image;
    this.recyclerView = recycler;
    this.swipeRefresh = refresh;
    this.tabBar = tabBar;
    this.tagList = tagList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the explicit addView, so the
    // returned view is always the CoordinatorLayout root.
    View root = inflater.inflate(2131558604, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set.
    int id;
    missingId: {
      id = 2131361888;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362023;
      // The collapsing toolbar must exist for bind to succeed, although afterwards it is reachable
      // only through the view tree.
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = 2131362054;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = 2131362318;
      HomeNewsPlaceholder placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = 2131362601;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131362628;
      // The list is looked up under 2131362628, the same id the other bindings in this package use
      // for their RecyclerView.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131362784;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = 2131362786;
      CategoryTabBar tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      id = 2131362792;
      TagSectorList tagList = rootView.findViewById(id);
      if (tagList == null) {
        break missingId;
      }

      // Cast only after all nine lookups succeed; a root that is not a CoordinatorLayout fails
      // here with ClassCastException.
      return new HomeNewsBinding((CoordinatorLayout) rootView, appBar, collapsingToolbarLayout,
          header, placeholder, image, recycler, refresh, tabBar, tagList);
    }
    // getResourceName turns the integer left in id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
