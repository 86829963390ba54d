/*
 * Binds a single-text item whose root is a LinearLayout, exposing that text view as dateTextView;
 * bind throws with the view's resource name if the text view is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class TextItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  private final LinearLayout rootView;

  public TextItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView textView) {
    this.dateTextView = textView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = 2131362086;
      AppCompatTextView textView = (AppCompatTextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the text view is found, so a root of another
      // type fails with ClassCastException here.
      return new TextItemBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
