/*
 * Binds a list screen whose root is a ConstraintLayout, exposing two image views, a RecyclerView
 * and a nested binding for an included layout. inflate builds the tree and then calls bind. bind
 * looks up six views in a fixed order and casts the root partway through. It hands the included
 * layout's root view to LottieGuidelineBinding.bind before it continues, and stops at the first
 * missing view with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.oscar.ui.collapsingtoolbar.CustomToolBar;

public final class ListToolbarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView secondImageView;

  /**
   * Holds the nested binding built from the view found under bind's fourth id, rather than a plain
   * View.
   */
  @NonNull
  public final LottieGuidelineBinding noResultView;

  @NonNull
  public final RecyclerView recyclerView;

  public ListToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView secondImageView, @NonNull ConstraintLayout root,
      @NonNull AppCompatImageView threeImageView, @NonNull LottieGuidelineBinding includedBinding,
      @NonNull RecyclerView recyclerView, @NonNull CustomToolBar toolBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.noResultView = includedBinding;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater produce matching layout params; addView below attaches
    // only on request and requires parent to be non-null then.
    View root = inflater.inflate(2131558615, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListToolbarBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = 2131361913;
      AppCompatImageView imageView = (AppCompatImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362020;
      AppCompatImageView secondImageView = (AppCompatImageView) rootView.findViewById(id);
      if (secondImageView == null) {
        break missingId;
      }

      // The cast runs after two lookups, so a root of another type throws ClassCastException
      // before the later views are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131362309;
      AppCompatImageView threeImageView = (AppCompatImageView) rootView.findViewById(id);
      if (threeImageView == null) {
        break missingId;
      }

      id = 2131362531;
      // The view is fetched as a plain View because it is the root of an included layout, not a
      // leaf widget.
      View includedBinding = rootView.findViewById(id);
      if (includedBinding == null) {
        break missingId;
      }
      // The included view's own children are resolved by LottieGuidelineBinding.bind; whatever
      // that call raises propagates out of this method.
      LottieGuidelineBinding binding_included_binding = LottieGuidelineBinding.bind(includedBinding);

      id = 2131362628;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362863;
      CustomToolBar toolBar = (CustomToolBar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // root is passed both as rootView and as the separate root parameter.
      return new ListToolbarBinding(root, imageView, secondImageView, root,
          threeImageView, binding_included_binding, recyclerView, toolBar);
    }
    // Reports the resource name of the id that the failing step set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
