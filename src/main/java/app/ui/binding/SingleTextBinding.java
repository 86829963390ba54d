/*
 * Wraps a layout that is a single AppCompatTextView: bind checks for null and casts the root,
 * which then serves as both the root and newsTitleTextView.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class SingleTextBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final AppCompatTextView newsTitleTextView;

  private final AppCompatTextView rootView;

  public SingleTextBinding(@androidx.annotation.NonNull AppCompatTextView rootView,
      @androidx.annotation.NonNull AppCompatTextView titleView) {
    this.newsTitleTextView = titleView;
    this.rootView = rootView;
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SingleTextBinding bind(@androidx.annotation.NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root is the only case reported
    // here, and a root of another type throws ClassCastException on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView titleView = (AppCompatTextView) rootView;

    return new SingleTextBinding(titleView, titleView);
  }
}
