/*
 * Looks up the back button and the call-to-action text of fragment_win_list_empty under a
 * CoordinatorLayout root. inflate inflates unattached, adds the root to parent only on request,
 * and passes it to bind. bind checks toolbarBack before toolbarActivityCta and throws for the
 * first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;

/**
 * Binds the fragment_win_list_empty layout: a back button and the call to action.
 */
public final class FragmentWinListEmptyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final AppCompatTextView toolbarActivityCta;

  public FragmentWinListEmptyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView toolbarBack, @NonNull AppCompatTextView toolbarActivityCta) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.toolbarActivityCta = toolbarActivityCta;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWinListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root itself. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_win_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWinListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarBack;
      AppCompatImageView toolbarBack = rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarActivityCta;
      AppCompatTextView toolbarActivityCta = rootView.findViewById(id);
      if (toolbarActivityCta == null) {
        break missingId;
      }

      // The cast needs a CoordinatorLayout root, and it runs only after both views are found.
      return new FragmentWinListEmptyBinding((CoordinatorLayout) rootView, toolbarBack,
          toolbarActivityCta);
    }
    // Only reached through a break, with id still set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
