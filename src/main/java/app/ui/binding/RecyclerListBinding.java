/*
 * Inflates or binds a layout whose CoordinatorLayout root holds a RecyclerView and a text view
 * exposed as skipButton. inflate builds the tree and calls bind, which requires two children by id
 * and throws a NullPointerException naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final AppCompatTextView skipButton;

  /**
   * bind passes the root as both rootView and layoutView. Only rootView is stored, and titleView
   * is stored as skipButton.
   */
  public RecyclerListBinding(@androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull CoordinatorLayout layoutView,
      @androidx.annotation.NonNull RecyclerView recyclerView,
      @androidx.annotation.NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.skipButton = titleView;
  }

  @androidx.annotation.NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RecyclerListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent can supply layout parameters; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(2131558613, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RecyclerListBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException before a missing child can be reported. id is not yet assigned here,
      // which compiles because no break comes before the first assignment.
      CoordinatorLayout layoutView = (CoordinatorLayout) rootView;

      id = 2131362628;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362724;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new RecyclerListBinding(layoutView, layoutView, recyclerView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
