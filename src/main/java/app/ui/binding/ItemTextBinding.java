/*
 * Binds a list-item layout whose root is a LinearLayout, holding three text views and an image
 * view. inflate builds the tree from a layout resource and passes the root to bind. bind looks up
 * the four views in a fixed order and throws, naming the first one that is absent. When all are
 * present it wraps them, with the root, in a new instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ItemTextBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final AppCompatTextView countTextView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView titleCounterTextView;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Parameters map to fields by position: titleText becomes countTextView, subtitleText becomes
   * dateTextView and footerText becomes titleCounterTextView.
   */
  public ItemTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView footerText) {
    this.countTextView = titleText;
    this.imageView = imageView;
    this.dateTextView = subtitleText;
    this.titleCounterTextView = footerText;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; attachToParent then decides whether
    // addView is called, which needs a non-null parent.
    View root = inflater.inflate(2131558749, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = 2131362068;
      AppCompatTextView titleText = (AppCompatTextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362070;
      AppCompatImageView imageView = (AppCompatImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362086;
      AppCompatTextView textView = (AppCompatTextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131362850;
      AppCompatTextView txtFooter = (AppCompatTextView) rootView.findViewById(id);
      if (txtFooter == null) {
        break missingId;
      }

      // The local titleText ends up as countTextView, textView as dateTextView and txtFooter as
      // titleCounterTextView. The root cast to LinearLayout happens only here.
      return new ItemTextBinding((LinearLayout) rootView, titleText, imageView, textView,
          txtFooter);
    }
    // The id left from the failed step names the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
