/*
 * Wraps a RelativeLayout-rooted layout, inflated from 2131558764, that holds a deleting and a
 * draggable floating action button. bind finds them under 2131362100 and 2131362237, and the
 * constructor stores both together with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.capgemini.oscar.ui.draggable.player.DeletingFloatingActionButton;
import com.capgemini.oscar.ui.draggable.player.DraggableFloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class FloatingButtonsBinding implements ViewBinding {

  public final DeletingFloatingActionButton deleteFab;
  public final DraggableFloatingActionButton fab;

  private final RelativeLayout rootView;

  public FloatingButtonsBinding(final RelativeLayout rootView, final DeletingFloatingActionButton deleteButton, final DraggableFloatingActionButton draggableButton) {
    this.deleteFab = deleteButton;
    this.fab = draggableButton;
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FloatingButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; attachment happens
    // through addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(2131558764, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FloatingButtonsBinding bind(View rootView) {
    final int id;
    DeletingFloatingActionButton deleteButton = rootView.findViewById(2131362100);
    if (deleteButton != null) {
      DraggableFloatingActionButton draggableButton = rootView.findViewById(2131362237);
      if (draggableButton != null)
        return new FloatingButtonsBinding((RelativeLayout) rootView, deleteButton, draggableButton);
      // Example: the delete button is found but the draggable one is absent, so id is 2131362237
      // and the exception reports that resource's name.
      id = 2131362237;
    }
    else id = 2131362100;
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
