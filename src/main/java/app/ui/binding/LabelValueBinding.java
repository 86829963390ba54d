/*
 * Binds the label_value layout, a LinearLayout holding two text views. inflate builds it detached
 * and can add it to a parent. bind finds label, then value, and exposes them as errorTitle and
 * errorSubtitle, or throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;

public final class LabelValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView errorTitle;

  @NonNull
  public final AppCompatTextView errorSubtitle;

  /**
   * label is stored as errorTitle and value as errorSubtitle; root is the same object as rootView.
   */
  public LabelValueBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView label,
      @NonNull AppCompatTextView value, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.errorTitle = label;
    this.errorSubtitle = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.label_value, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelValueBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the exception below.
    missingId: {
      id = R.id.label;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatTextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a root that is not a LinearLayout and lacks
      // label still reports the missing id rather than a ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new LabelValueBinding((LinearLayout) rootView, label, value, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
