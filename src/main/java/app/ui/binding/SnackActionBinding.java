/*
 * Binds an inflated layout whose root is a RelativeLayout holding a close button and an indicator.
 * bind looks both up by id, close button first, and throws a NullPointerException naming whichever
 * is missing first. With both present it casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.capgemini.oscar.ui.buttons.CloseButton;
import com.capgemini.oscar.ui.snack.header.Indicator;

public final class SnackActionBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final CloseButton closeButton;

  @androidx.annotation.NonNull
  public final Indicator indicator;

  public SnackActionBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull CloseButton closeButton,
      @androidx.annotation.NonNull Indicator indicator) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.indicator = indicator;
  }

  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SnackActionBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // WebViewBinding uses this same id for its icon view.
      id = 2131362020;
      CloseButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131362351;
      Indicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so missing children are reported before
      // a wrong root type.
      return new SnackActionBinding((RelativeLayout) rootView, closeButton, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
