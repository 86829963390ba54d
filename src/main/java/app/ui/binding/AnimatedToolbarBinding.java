/*
 * Binds a collapsing-toolbar layout whose root is a CoordinatorLayout, and gives callers the root,
 * the AnimationView and the toolbar TextView. Callers either call inflate, which builds the view
 * tree and passes its root to bind, or call bind on a view they already have. bind checks five
 * views in a fixed order and casts the root. It then builds the instance, and the first missing
 * view aborts the call with an exception that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.capgemini.oscar.ui.video.AnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class AnimatedToolbarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AnimationView lottieAnimation;

  @NonNull
  public final TextView textView;

  public AnimatedToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull FrameLayout collapsingFrame, @NonNull AnimationView animationView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.lottieAnimation = animationView;
    this.textView = textView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can build matching layout params. Attaching
    // is left to the addView below, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(2131558442, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedToolbarBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = 2131361888;
      AppBarLayout appbarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appbarLayout == null) {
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

      id = 2131362421;
      AnimationView toolbarAnimation = (AnimationView) rootView.findViewById(id);
      if (toolbarAnimation == null) {
        break missingId;
      }

      // The cast runs before the last lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException even when the text view is also missing.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = 2131362667;
      TextView toolbarTextView = (TextView) rootView.findViewById(id);
      if (toolbarTextView == null) {
        break missingId;
      }

      // The same root object fills both the rootView and the coordinatorLayout parameters.
      return new AnimatedToolbarBinding(root, appbarLayout, mainCollapsing, mainframe,
          toolbarAnimation, root, toolbarTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
