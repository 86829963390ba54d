/*
 * Binds a coordinator-rooted layout with two text views and a RecyclerView. inflate builds it from
 * a fixed layout resource and calls bind. bind looks the children up in a fixed order, throws a
 * NullPointerException naming the first absent one, and otherwise builds the binding with the root
 * cast to CoordinatorLayout. getRoot returns the public root field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextListBinding implements ViewBinding {

  public final CoordinatorLayout root;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  public final RecyclerView recyclerView;

  public TwoTextListBinding(CoordinatorLayout root, AppCompatTextView title,
      AppCompatTextView subtitle, RecyclerView list) {
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
    this.recyclerView = list;
  }

  public CoordinatorLayout getRoot() {
    return root;
  }

  public static TwoTextListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; a non-null parent still supplies
    // layout params, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558449, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TwoTextListBinding bind(View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = 2131361958;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362020;
      AppCompatTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362628;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast throws ClassCastException for any
      // other root type.
      return new TwoTextListBinding((CoordinatorLayout) rootView, title, subtitle, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
