/*
 * Gives typed access to the views of a toast layout that holds a title text and an animation view.
 * inflate creates the layout without attaching it and passes its root to bind. bind looks up each
 * required child by id and hands them to the constructor, together with the root cast to
 * CoordinatorLayout. bind returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.ui.video.AnimationView;

public final class AnimationToastBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AnimationView lottieAnimation;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final CoordinatorLayout mainCoordinator;

  public AnimationToastBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatTextView titleText,
      @NonNull AnimationView animationView, @NonNull ConstraintLayout toast,
      @NonNull CoordinatorLayout coordinator, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.titleText = titleText;
    this.lottieAnimation = animationView;
    this.mainCoordinator = coordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so a non-null parent only supplies layout params.
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(2131558435, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationToastBinding bind(@NonNull View rootView) {
    // Find each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = 2131361955;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362296;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362421;
      AnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131362422;
      ConstraintLayout toast = rootView.findViewById(id);
      if (toast == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here
      // instead of the missing-view message.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = 2131362857;
      AppCompatTextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      return new AnimationToastBinding((CoordinatorLayout) rootView, linearLayout, titleText,
          animationView, toast, coordinator, subtitleText);
    }
    // Reached only through a break, with id still set to the failed lookup's id; for example, the
    // subtitle's id when only that lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
