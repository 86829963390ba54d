/*
 * Binds a coordinator-rooted layout with a text view, an underlined button and a RecyclerView.
 * inflate builds it from a fixed layout resource and calls bind, which requires the three children
 * in that order and throws a NullPointerException with the resource name of the first absent one.
 * Otherwise the root, cast to CoordinatorLayout, and the children go to the constructor, and
 * getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.oscar.ui.labels.common.UnderLinedButton;

import androidx.viewbinding.ViewBinding;

public final class UnderlinedListBinding implements ViewBinding {

  public final CoordinatorLayout root;

  public final AppCompatTextView bottomSheetQuestion;

  public final UnderLinedButton button;

  public final RecyclerView folderRecyclerView;

  public UnderlinedListBinding(CoordinatorLayout root, AppCompatTextView title,
      UnderLinedButton button, RecyclerView list) {
    this.root = root;
    this.bottomSheetQuestion = title;
    this.button = button;
    this.folderRecyclerView = list;
  }

  public CoordinatorLayout getRoot() {
    return root;
  }

  public static UnderlinedListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; a non-null parent still supplies
    // layout params, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558448, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UnderlinedListBinding bind(View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = 2131361936;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131361963;
      UnderLinedButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131362269;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new UnderlinedListBinding((CoordinatorLayout) rootView, title, button, list);
    }
    // getResourceName gives the package:type/entry form of the failed id; it throws
    // Resources.NotFoundException instead if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
