/*
 * Binds the expert_header layout. inflate creates it detached and can add it to a parent. bind
 * then requires title and subtitle text views under a CoordinatorLayout root and exposes them as
 * title and consultButton.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;

public final class ExpertHeaderBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView consultButton;

  public ExpertHeaderBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle, @NonNull CoordinatorLayout root) {
    this.rootView = rootView;
    this.title = title;
    this.consultButton = subtitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expert_header, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the exception below.
    missingId: {
      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The text view under the subtitle id is the one callers reach through consultButton.
      id = R.id.subtitle;
      AppCompatTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // Both casts apply to the same object, so the constructor receives the root twice. A root
      // that is not a CoordinatorLayout throws ClassCastException here, after both lookups have
      // succeeded.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      return new ExpertHeaderBinding((CoordinatorLayout) rootView, title, subtitle, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
