package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewBinding implements e.e0.a {
  @NonNull
  public final AppCompatTextView text;

  public TextViewBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView text) {
    this.text = text;
  }

  /**
   * The root itself is the text view, so no child lookup is done.
   */
  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    // Fails with the message "rootView" before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView text = (AppCompatTextView) rootView;

    return new TextViewBinding((AppCompatTextView) rootView, text);
  }
}
