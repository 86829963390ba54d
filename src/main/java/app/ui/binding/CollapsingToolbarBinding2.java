/*
 * Binds a collapsing-toolbar layout whose root is a CoordinatorLayout, and exposes the root and
 * one AppCompatImageView to callers. inflate builds the tree from a layout resource and then hands
 * the root to bind. bind looks up six views in a fixed order and casts the root partway through.
 * Any view that is absent stops the process with a NullPointerException naming that view's
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingToolbarBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  public CollapsingToolbarBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView imageView,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull FrameLayout collapsingFrame,
      @NonNull AppCompatImageView toolbarImage, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsingToolbarBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the result is detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsingToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is set, the addView call below does
    // the attaching, and it needs a non-null parent.
    View root = inflater.inflate(2131558441, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsingToolbarBinding2 bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = 2131361888;
      AppBarLayout appbarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = 2131361913;
      AppCompatImageView imageView = (AppCompatImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362023;
      CollapsingToolbarLayout mainCollapsing = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = 2131362045;
      FrameLayout mainframe = (FrameLayout) rootView.findViewById(id);
      if (mainframe == null) {
        break missingId;
      }

      id = 2131362344;
      AppCompatImageView toolbarImage = (AppCompatImageView) rootView.findViewById(id);
      if (toolbarImage == null) {
        break missingId;
      }

      // The cast comes before the toolbar lookup, so a root of the wrong type throws
      // ClassCastException before a missing toolbar could be reported.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = 2131362863;
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as coordinatorLayout. The image found under the
      // second id becomes the public imageView field.
      return new CollapsingToolbarBinding2(root, appbarLayout, imageView, mainCollapsing,
          mainframe, toolbarImage, root, toolBar);
    }
    // The message holds the resource name for whichever id the failed step last set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
