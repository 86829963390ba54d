/*
 * Holds the views of a search screen: an input area, a delete control, a label, three query views
 * and a footer text. inflate creates the layout and hands its root to bind. bind looks up each
 * child by id, casts the root to ConstraintLayout and passes the children and the cast root to the
 * constructor. bind returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.ui.autocomplete.AutoCompleteText;
import com.capgemini.oscar.ui.search.SearchQuery;

public final class SearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the view that bind finds as searchInput.
   */
  @NonNull
  public final AutoCompleteText autoCompleteText;

  /**
   * Set from the FrameLayout that bind finds as container, not from a button widget.
   */
  @NonNull
  public final FrameLayout deleteButton;

  @NonNull
  public final SearchQuery firstQuery;

  @NonNull
  public final SearchQuery secondQuery;

  @NonNull
  public final SearchQuery thirdQuery;

  public SearchBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout inputContainer,
      @NonNull AutoCompleteText searchInput, @NonNull ConstraintLayout root,
      @NonNull FrameLayout container, @NonNull AppCompatTextView label,
      @NonNull SearchQuery firstQuery, @NonNull SearchQuery secondQuery,
      @NonNull SearchQuery thirdQuery, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.autoCompleteText = searchInput;
    this.deleteButton = container;
    this.firstQuery = firstQuery;
    this.secondQuery = secondQuery;
    this.thirdQuery = thirdQuery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only provides layout params. This class has no one-argument
    // overload, so callers pass a parent or null together with false.
    View root = inflater.inflate(2131558612, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Find each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = 2131361907;
      RelativeLayout inputContainer = rootView.findViewById(id);
      if (inputContainer == null) {
        break missingId;
      }

      id = 2131361908;
      AutoCompleteText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it is the same object as rootView; a root of another
      // type throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131362099;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131362526;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // Each of the three query views is checked on its own, so the message names the specific one
      // that is missing.
      id = 2131362609;
      SearchQuery firstQuery = rootView.findViewById(id);
      if (firstQuery == null) {
        break missingId;
      }

      id = 2131362610;
      SearchQuery secondQuery = rootView.findViewById(id);
      if (secondQuery == null) {
        break missingId;
      }

      id = 2131362611;
      SearchQuery thirdQuery = rootView.findViewById(id);
      if (thirdQuery == null) {
        break missingId;
      }

      id = 2131362779;
      AppCompatTextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // Arguments are positional, so the two AppCompatTextView arguments, or the three SearchQuery
      // arguments, can be swapped without a compile error.
      return new SearchBinding((ConstraintLayout) rootView, inputContainer, searchInput, root,
          container, label, firstQuery, secondQuery, thirdQuery, footerText);
    }
    // Reached only through a break, with id still holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
