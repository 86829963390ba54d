/*
 * Maps a collapsing-header screen: an app bar, header and toolbar parts, several texts, a
 * placeholder, a list and a tag list. inflate creates the layout and passes its root to bind. bind
 * looks up eleven children by id in a fixed order and passes them to the constructor with the root
 * cast to CoordinatorLayout. A missing child stops bind with a NullPointerException that names its
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.ui.collapsingtoolbar.CustomToolBar;
import com.capgemini.oscar.ui.placeholder.SimplePlaceholder;
import com.capgemini.oscar.ui.tags.sector.TagSectorList;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView headerImage;

  /**
   * Set from the view that bind finds as titleText, so the field name and the lookup variable
   * differ.
   */
  @NonNull
  public final AppCompatTextView newsTitleTextView;

  /**
   * Set from the view that bind finds as subtitleText.
   */
  @NonNull
  public final AppCompatTextView offerTitleTextView;

  @NonNull
  public final SimplePlaceholder placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TagSectorList tagList;

  /**
   * Set from the text view that bind finds as footerText, not from the toolbar itself.
   */
  @NonNull
  public final AppCompatTextView titleToolBar;

  public HeaderBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView headerImage,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull SimplePlaceholder placeholder, @NonNull RecyclerView recyclerView,
      @NonNull TagSectorList tagList, @NonNull AppCompatTextView footerText,
      @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerImage = headerImage;
    this.newsTitleTextView = titleText;
    this.offerTitleTextView = subtitleText;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.tagList = tagList;
    this.titleToolBar = footerText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so the parent only provides layout params. When attachToParent is true,
    // the parent must be non-null for addView below.
    View root = inflater.inflate(2131558582, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Find each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. So if both the app bar and the
      // toolbar are absent, only the app bar's id is reported.
      id = 2131361888;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131361913;
      AppCompatImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = 2131362023;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = 2131362335;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131362526;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362543;
      AppCompatTextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362584;
      SimplePlaceholder placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = 2131362628;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362792;
      TagSectorList tagList = rootView.findViewById(id);
      if (tagList == null) {
        break missingId;
      }

      id = 2131362858;
      AppCompatTextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362863;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments are matched by position, and several share a type, such as the three
      // AppCompatTextView and two AppCompatImageView arguments. Swapping two of them still
      // compiles but puts the wrong view in a field. The root cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new HeaderBinding((CoordinatorLayout) rootView, appBar, headerImage,
          collapsingToolbarLayout, image, titleText, subtitleText, placeholder, recyclerView,
          tagList, footerText, toolbar);
    }
    // Reached only through a break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
