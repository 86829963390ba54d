/*
 * Binds a ConstraintLayout item that holds two text views, an image and a ProgressBar. bind casts
 * the root at the start, then requires four child ids in turn. It returns a binding whose root is
 * the cast layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoadingItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final AppCompatTextView descriptionLabel;

  @NonNull
  public final AppCompatTextView errorTextView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * descriptionLabel is filled from title and errorTextView from subtitle. When the binding comes
   * from bind, content is the same object as rootView.
   */
  public LoadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatImageView image,
      @NonNull ProgressBar progress) {
    this.descriptionLabel = title;
    this.errorTextView = subtitle;
    this.imageView = image;
    this.loadingView = progress;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast is the first step inside the block, so a root of the wrong type fails with a
      // ClassCastException before any id is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131362111;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362157;
      AppCompatTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362344;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // If the progress bar is missing, id still holds this value after the break, and the message
      // names it.
      id = 2131362412;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new LoadingItemBinding(root, root, title, subtitle, image, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
