/*
 * Gives typed access to a constraint-rooted layout with two text views, a guideline and an
 * animation view. inflate builds it from a fixed layout resource and calls bind. bind requires all
 * four children in a fixed order and throws with the resource name of the first one that is
 * absent. The binding exposes the two text views and the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieAnimationBinding implements ViewBinding {

  public final AppCompatTextView descriptionTextView;

  public final AppCompatTextView subtitle;

  private final ConstraintLayout rootView;

  /**
   * Arguments map by position: descriptionTextView gets the first view bind looks up and subtitle
   * gets the fourth.
   */
  public LottieAnimationBinding(ConstraintLayout layout, AppCompatTextView title, Guideline guide,
      LottieAnimationView animation, AppCompatTextView subtitle) {
    this.descriptionTextView = title;

    this.subtitle = subtitle;
    this.rootView = layout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LottieAnimationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; a non-null parent still supplies
    // layout params, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(2131558754, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LottieAnimationBinding bind(View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = 2131362113;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362298;
      Guideline guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = 2131362423;
      LottieAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = 2131362857;
      AppCompatTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      return new LottieAnimationBinding((ConstraintLayout) rootView, title, guide, animation,
          subtitle);
    }
    // The guideline and the animation view must be found as well, so a layout without either one
    // fails here just as a missing text view does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
