/*
 * Exposes a frame-rooted list layout. bind casts the given view to FrameLayout, requires one
 * RecyclerView child and builds the binding, throwing with the id's resource name if that child is
 * absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FrameListBinding implements ViewBinding {

  public final FrameLayout container;

  public final RecyclerView recyclerView;

  private final FrameLayout rootView;

  public FrameListBinding(FrameLayout layout, FrameLayout root, RecyclerView list) {
    // container and rootView receive the same object from bind, so either one refers to the root.
    this.container = root;
    this.recyclerView = list;
    this.rootView = layout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FrameListBinding bind(View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of the wrong type fails first with
      // ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      id = 2131362628;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new FrameListBinding((FrameLayout) rootView, root, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
