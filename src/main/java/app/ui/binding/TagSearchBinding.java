/*
 * Binds a coordinator-rooted search screen. inflate builds it from a fixed layout resource and
 * calls bind, which requires seven children in a fixed order: two image views, a placeholder, a
 * list, a search field, a layout and a tag list. The first absent child stops the search and is
 * named in a NullPointerException. Otherwise the root, cast to CoordinatorLayout, and the children
 * go to the constructor; getRoot returns the root field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.oscar.ui.autocomplete.AutoCompleteText;
import com.capgemini.oscar.ui.placeholder.SimplePlaceholder;
import com.capgemini.oscar.ui.tags.sector.TagSectorList;

import androidx.viewbinding.ViewBinding;

public final class TagSearchBinding implements ViewBinding {

  public final CoordinatorLayout root;

  public final AppCompatImageView image;

  public final AppCompatImageView deleteButton;

  public final SimplePlaceholder placeholder;

  public final RecyclerView recyclerView;

  public final AutoCompleteText searchedText;
  public final TagSectorList tagSectorList;

  /**
   * deleteButton gets the second image view that bind looks up, while the first one goes to image.
   */
  public TagSearchBinding(CoordinatorLayout root, AppCompatImageView image,
      AppCompatImageView icon, SimplePlaceholder placeholder, RecyclerView list,
      AutoCompleteText searchText, ConstraintLayout sector,
      TagSectorList tagList) {
    this.root = root;
    this.image = image;
    this.deleteButton = icon;
    this.placeholder = placeholder;
    this.recyclerView = list;
    this.searchedText = searchText;

    this.tagSectorList = tagList;
  }

  public CoordinatorLayout getRoot() {
    return root;
  }

  public static TagSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; a non-null parent still supplies
    // layout params, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558619, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TagSearchBinding bind(View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = 2131361913;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131362099;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362585;
      SimplePlaceholder placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = 2131362628;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = 2131362692;
      AutoCompleteText searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // This ConstraintLayout must be present, like every other child here, for bind to return.
      id = 2131362693;
      ConstraintLayout sector = rootView.findViewById(id);
      if (sector == null) {
        break missingId;
      }

      id = 2131362792;
      TagSectorList tagList = rootView.findViewById(id);
      if (tagList == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new TagSearchBinding((CoordinatorLayout) rootView, image, icon, placeholder, list,
          searchText, sector, tagList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
