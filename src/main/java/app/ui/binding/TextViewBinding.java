/*
 * Wraps a view that is itself an AppCompatTextView, so the root and textPlaceHolder refer to the
 * same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final AppCompatTextView textPlaceHolder;

  @NonNull
  private final AppCompatTextView rootView;

  public TextViewBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView text) {
    this.textPlaceHolder = text;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    // This explicit null check throws with the message rootView right away. A root that is not an
    // AppCompatTextView instead throws a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView text = (AppCompatTextView) rootView;

    return new TextViewBinding((AppCompatTextView) rootView, text);
  }
}
