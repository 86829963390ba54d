/*
 * Binds an existing LinearLayout that holds a RecyclerView and a nested section, wrapping the
 * section in its own NewsDetailBinding so callers reach its views through topNews. Only bind is
 * offered, with no inflate.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListWithSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NewsDetailBinding topNews;

  public ListWithSectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull NewsDetailBinding section) {
    this.rootView = rootView;
    this.recyclerView = recycler;
    this.topNews = section;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithSectionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set.
    int id;
    missingId: {
      id = 2131362628;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131362866;
      // Fetched as a plain View and handed to NewsDetailBinding.bind, whose result becomes
      // topNews; only this lookup and the list lookup can reach the throw below.
      View section = rootView.findViewById(id);
      if (section == null) {
        break missingId;
      }
      NewsDetailBinding binding_section = NewsDetailBinding.bind(section);

      // The LinearLayout cast runs after the nested bind, so any failure of that bind surfaces
      // first.
      return new ListWithSectionBinding((LinearLayout) rootView, recycler, binding_section);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
