/*
 * Holds a material card layout and gives callers its text view and root. The static bind needs a
 * ConstraintLayout, a TextView, an Image and three RoundRectViews to be present under the given
 * root. It builds the binding only when every lookup succeeds, and otherwise throws with the name
 * of the first missing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.image.Image;
import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.google.android.material.card.MaterialCardView;

public final class ImageCardBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  private final MaterialCardView rootView;

  public ImageCardBinding2(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView,
      @NonNull Image image, @NonNull RoundRectView firstRectView,
      @NonNull RoundRectView secondRectView, @NonNull RoundRectView thirdRectView) {
    this.textView = textView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Lookups run in fixed order, so only the first absent view is reported even if several are
   * missing.
   */
  @NonNull
  public static ImageCardBinding2 bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = 2131362041;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131362111;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131362219;
      Image thumbImage = (Image) rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      id = 2131362662;
      RoundRectView thumbLeft = (RoundRectView) rootView.findViewById(id);
      if (thumbLeft == null) {
        break missingId;
      }

      id = 2131362663;
      RoundRectView thumbMiddle = (RoundRectView) rootView.findViewById(id);
      if (thumbMiddle == null) {
        break missingId;
      }

      id = 2131362664;
      RoundRectView thumbRight = (RoundRectView) rootView.findViewById(id);
      if (thumbRight == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only here, after every lookup has passed, so a wrong
      // root type shows up as ClassCastException rather than a missing-view error.
      return new ImageCardBinding2((MaterialCardView) rootView, constraintLayout, textView,
          thumbImage, thumbLeft, thumbMiddle, thumbRight);
    }
    // The id still set by the failed step is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
