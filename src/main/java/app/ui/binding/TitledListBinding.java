/*
 * Binds a layout rooted in a FrameLayout that holds a ConstraintLayout header, another view, a
 * RecyclerView and a title text, and exposes the root, the header and the list. inflate and bind
 * follow the same sequence as the other bindings here: inflate detached, add to the parent only
 * when asked, then bind, which stops at the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;

public final class TitledListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView recyclerView;

  public TitledListBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout header,
      @NonNull FrameLayout frameLayout, @NonNull View view, @NonNull RecyclerView list,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558462, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set.
    int id;
    missingId: {
      id = 2131361963;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a FrameLayout throws
      // ClassCastException before the view, list and title checks; the same object is passed as
      // both rootView and frameLayout.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = 2131362402;
      // Looked up as a plain View, so any view type under 2131362402 satisfies this check.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = 2131362628;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // This id comes from R instead of a numeric literal, but a failure is still reported the
      // same way, through getResourceName.
      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new TitledListBinding((FrameLayout) rootView, header, frameLayout, view, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
