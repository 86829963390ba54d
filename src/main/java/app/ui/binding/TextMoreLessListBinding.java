/*
 * Binds a ConstraintLayout that holds a TextMoreLessView, a ListTitleView, a LinearLayout
 * container with a title text, a RecyclerView and a RecyclerViewIndicator. inflate creates the
 * layout without attaching, adds it to the parent only when asked, and defers to bind. bind looks
 * up six ids in order and fails on the first absent one with a NullPointerException that names it.
 * The root view fills two constructor arguments: rootView and the separate constraintLayout
 * parameter.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.ui.indicator.RecyclerViewIndicator;
import com.capgemini.oscar.ui.labels.industries.TextMoreLessView;
import com.capgemini.oscar.ui.recycler.list_and_title.ListTitleView;

public final class TextMoreLessListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextMoreLessView textMoreLess;

  /**
   * listTitle is the ListTitleView that bind calls title, while the title field below holds the
   * AppCompatTextView that bind calls titleTextView.
   */
  @NonNull
  public final ListTitleView listTitle;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerViewIndicator indicator;

  public TextMoreLessListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull TextMoreLessView textMoreLess, @NonNull ListTitleView listTitle,
      @NonNull LinearLayout container, @NonNull AppCompatTextView title,
      @NonNull RecyclerView recycler, @NonNull RecyclerViewIndicator indicator) {
    this.rootView = rootView;
    this.textMoreLess = textMoreLess;
    this.listTitle = listTitle;
    this.container = container;
    this.title = title;
    this.recycler = recycler;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextMoreLessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the ConstraintLayout as the returned
    // view, which bind then casts.
    View root = inflater.inflate(2131558779, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextMoreLessListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set.
    int id;
    missingId: {
      id = 2131362114;
      TextMoreLessView textMoreLess = rootView.findViewById(id);
      if (textMoreLess == null) {
        break missingId;
      }

      id = 2131362349;
      ListTitleView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362571;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131362573;
      AppCompatTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = 2131362628;
      // This is the same list id the other bindings here use; the indicator lookup follows it, so
      // a missing list is reported before a missing indicator.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131362910;
      RecyclerViewIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // Both ConstraintLayout arguments receive the root, and the casts run only after every child
      // has been found.
      return new TextMoreLessListBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          textMoreLess, title, container, titleTextView, recycler, indicator);
    }
    // The name comes from the id of the failed lookup, for example 2131362571 when the container
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
