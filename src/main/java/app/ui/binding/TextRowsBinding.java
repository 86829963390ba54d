/*
 * Binds a constraint-rooted row of three text views. bind looks them up in a fixed order, throws a
 * NullPointerException naming the first absent one, and otherwise builds the binding with the root
 * cast to ConstraintLayout. There is no inflate, so the caller inflates the layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextRowsBinding implements ViewBinding {

  public final AppCompatTextView dayName;

  public final AppCompatTextView dayNumber;

  public final AppCompatTextView monthName;

  private final ConstraintLayout rootView;

  /**
   * Fields take arguments by position: dayName gets the first view bind finds, dayNumber the
   * second and monthName the third.
   */
  public TextRowsBinding(ConstraintLayout layout, AppCompatTextView firstText,
      AppCompatTextView secondText, AppCompatTextView thirdText) {
    this.dayName = firstText;
    this.dayNumber = secondText;
    this.monthName = thirdText;
    this.rootView = layout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TextRowsBinding bind(View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = 2131362091;
      AppCompatTextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362092;
      AppCompatTextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362466;
      AppCompatTextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      return new TextRowsBinding((ConstraintLayout) rootView, firstText, secondText, thirdText);
    }
    // For example, if the lookup of 2131362092 returns null, id still holds that value and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
