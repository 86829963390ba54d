/*
 * Inflates or binds a layout rooted in a CoordinatorLayout and exposes its app bar, animation
 * view, fragment container, progress view and a text view as public fields. inflate builds the
 * view tree with the LayoutInflater and hands it to bind. bind looks up the required children one
 * by one in a fixed order and throws a NullPointerException naming the first id it does not find.
 * The root serves as both rootView and mainCoordinator, so both fields refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.capgemini.oscar.ui.progress_view.ProgressView;
import com.capgemini.oscar.ui.video.AnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingAppBarBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final AppBarLayout appBar;

  @androidx.annotation.NonNull
  public final AnimationView lottieAnimation;

  @androidx.annotation.NonNull
  public final CoordinatorLayout mainCoordinator;

  @androidx.annotation.NonNull
  public final FragmentContainerView navHostFragment;

  @androidx.annotation.NonNull
  public final ProgressView progressView;

  @androidx.annotation.NonNull
  public final AppCompatTextView agreeButton;

  /**
   * The title view found by bind ends up in agreeButton, and the collapsing toolbar is required by
   * bind but not kept.
   */
  public CollapsingAppBarBinding(@androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull AppCompatTextView titleView,
      @androidx.annotation.NonNull AppBarLayout appBar,
      @androidx.annotation.NonNull CollapsingToolbarLayout collapsingTopBar,
      @androidx.annotation.NonNull AnimationView animationView,
      @androidx.annotation.NonNull CoordinatorLayout contentView,
      @androidx.annotation.NonNull FragmentContainerView fragmentContainer,
      @androidx.annotation.NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.lottieAnimation = animationView;
    this.mainCoordinator = contentView;
    this.navHostFragment = fragmentContainer;
    this.progressView = progressView;
    this.agreeButton = titleView;
  }

  @androidx.annotation.NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CollapsingAppBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CollapsingAppBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from the parent without
    // attaching; addView below does the attaching when asked. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(2131558438, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CollapsingAppBarBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = 2131361870;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131361888;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362023;
      CollapsingToolbarLayout collapsingTopBar = rootView.findViewById(id);
      if (collapsingTopBar == null) {
        break missingId;
      }

      id = 2131362421;
      AnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // The root itself is the content coordinator. The cast is not guarded, so a root of another
      // type throws ClassCastException here, before the remaining lookups run.
      CoordinatorLayout contentView = (CoordinatorLayout) rootView;

      id = 2131362508;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = 2131362605;
      ProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // contentView is passed twice, once as the binding's root and once as mainCoordinator.
      return new CollapsingAppBarBinding(contentView, titleView, appBar,
          collapsingTopBar, animationView, contentView, fragmentContainer, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
