/*
 * Binds an already inflated ConstraintLayout that holds a title text, a guideline, an image and a
 * subtitle text. There is no inflate method here, so callers must obtain the view elsewhere and
 * pass it to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class GuidelineTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clientName receives the view bind calls title, and locationTextView receives the one bind
   * calls subtitle.
   */
  @NonNull
  public final AppCompatTextView clientName;

  @NonNull
  public final AppCompatTextView locationTextView;

  public GuidelineTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title, @NonNull Guideline guideline,
      @NonNull AppCompatImageView fingerImageView, @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.clientName = title;
    this.locationTextView = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineTextBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set.
    int id;
    missingId: {
      id = 2131362015;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362298;
      // The guideline and image must both exist for bind to succeed, although afterwards they are
      // reachable only through the view tree.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362341;
      AppCompatImageView fingerImageView = rootView.findViewById(id);
      if (fingerImageView == null) {
        break missingId;
      }

      id = 2131362415;
      AppCompatTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type.
      return new GuidelineTextBinding((ConstraintLayout) rootView, title, guideline,
          fingerImageView, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
