/*
 * Binds an already inflated layout whose root is a FrameLayout. bind looks up three required child
 * views by id in a fixed order and builds the binding, or throws a NullPointerException naming the
 * first id it cannot find. Only textView and the root are kept; getRoot returns the root that was
 * passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.video.AnimationView;

public final class AnimationTextBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final AppCompatTextView textView;

  private final FrameLayout rootView;

  /**
   * Receives every view that bind required but keeps only the root and textView, so the animation
   * and layout views are checked only for being present.
   */
  public AnimationTextBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull AnimationView animationView,
      @androidx.annotation.NonNull ConstraintLayout layoutView,
      @androidx.annotation.NonNull AppCompatTextView textView) {
    this.textView = textView;
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AnimationTextBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = 2131361887;
      AnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131362041;
      ConstraintLayout layoutView = rootView.findViewById(id);
      if (layoutView == null) {
        break missingId;
      }

      id = 2131362526;
      AppCompatTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view error.
      return new AnimationTextBinding((FrameLayout) rootView, animationView, layoutView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
