/*
 * Wraps an already-inflated MaterialCardView, giving typed references to an ExpertPinInformation,
 * a ConstraintLayout, an ExpertPicture and two text views. bind checks six ids in a fixed order
 * and leaves through a labeled break at the first absent one. It casts the root to
 * MaterialCardView only after every check has passed, and then builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.expert.ExpertPicture;
import com.capgemini.oscar.ui.expert.ExpertPinInformation;
import com.google.android.material.card.MaterialCardView;

public final class ExpertPinBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ExpertPinInformation pinInfo;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ExpertPicture picture;

  @NonNull
  public final AppCompatTextView expertJob;

  @NonNull
  public final AppCompatTextView expertName;

  @NonNull
  private final MaterialCardView rootView;

  public ExpertPinBinding(@NonNull MaterialCardView rootView, @NonNull ExpertPinInformation pinInfo,
      @NonNull ConstraintLayout container, @NonNull ExpertPicture picture,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView name,
      @NonNull FrameLayout wrapper) {
    this.pinInfo = pinInfo;
    this.container = container;
    this.picture = picture;
    this.expertJob = title;
    this.expertName = name;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertPinBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the method a single failure exit: any failed lookup breaks out with
    // id still set to that lookup's value, which skips the return.
    missingId: {
      id = 2131362010;
      ExpertPinInformation pinInfo = rootView.findViewById(id);
      if (pinInfo == null) {
        break missingId;
      }

      id = 2131362041;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131362219;
      ExpertPicture picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = 2131362221;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362225;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The wrapper frame must be present for bind to succeed, so a layout lacking it fails here
      // even when all the other views exist.
      id = 2131362346;
      FrameLayout wrapper = rootView.findViewById(id);
      if (wrapper == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root of another type gives a
      // ClassCastException instead of the missing-id message.
      return new ExpertPinBinding((MaterialCardView) rootView, pinInfo, container, picture, title,
          name, wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
