/*
 * Wraps an already inflated layout whose root is a ConstraintLayout that contains a back-to-top
 * button and two hook views. bind checks that the three children exist and casts the root before
 * building the binding. The binding's only field is the root, which getRoot returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.ui.buttons.BackToTopButton;

public final class BackToTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BackToTopBinding(@NonNull ConstraintLayout rootView, @NonNull BackToTopButton button,
      @NonNull View viewHook, @NonNull ConstraintLayout root, @NonNull View viewHookFooter) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackToTopBinding bind(@NonNull View rootView) {
    // Find each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = 2131361914;
      BackToTopButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131362123;
      View viewHook = rootView.findViewById(id);
      if (viewHook == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so its own type is checked here; a wrong type
      // fails with ClassCastException, not with the missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131362763;
      View viewHookFooter = rootView.findViewById(id);
      if (viewHookFooter == null) {
        break missingId;
      }

      return new BackToTopBinding((ConstraintLayout) rootView, button, viewHook, root,
          viewHookFooter);
    }
    // Reached only via a break, with id left at the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
