/*
 * Binds the snack layout, a RelativeLayout holding a Snack view and an action subview. inflate
 * creates the tree detached and can attach it. bind casts the root first, finds snack and action,
 * and wraps action in its own SnackActionBinding, which is exposed as storyHeaderView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.snack.Snack;

public final class SnackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Snack snack;

  @NonNull
  public final SnackActionBinding storyHeaderView;

  public SnackBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull Snack snack, @NonNull SnackActionBinding action) {
    this.rootView = rootView;
    this.snack = snack;
    this.storyHeaderView = action;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.snack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackBinding bind(@NonNull View rootView) {
    // The cast comes before the lookups, so a root of another type throws ClassCastException
    // before any missing id is checked.
    RelativeLayout root = (RelativeLayout) rootView;
    int id;
    // A missing view breaks out with its id for the exception below.
    missingId: {
      id = R.id.snack;
      Snack snack = rootView.findViewById(id);
      if (snack == null) {
        break missingId;
      }

      id = R.id.action;
      View action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }
      // The nested binding is built only after action is found. Any exception
      // SnackActionBinding.bind throws passes straight out, not through the message below.
      SnackActionBinding actionBinding = SnackActionBinding.bind(action);

      return new SnackBinding(root, root, snack, actionBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
