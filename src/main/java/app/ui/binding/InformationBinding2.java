/*
 * Binds an information panel whose root is a FrameLayout, exposing five inner views and the root.
 * The static bind looks up six views under the given root in a fixed order and stops at the first
 * one that is absent. It throws with that view's resource name, or otherwise builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.labels.common.InformationView;

public final class InformationBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View overlayView;

  @NonNull
  public final InformationView informationView;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  private final FrameLayout rootView;

  /**
   * The text views are stored under names that differ from their parameter names: titleText
   * becomes descriptionTextView and subtitleText becomes titleTextView.
   */
  public InformationBinding2(@NonNull FrameLayout rootView, @NonNull View overlayView,
      @NonNull InformationView informationView, @NonNull ConstraintLayout overlayLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView subtitleText) {
    this.overlayView = overlayView;
    this.informationView = informationView;
    this.descriptionTextView = titleText;
    this.iconImage = iconImage;
    this.titleTextView = subtitleText;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationBinding2 bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = 2131361922;
      // This lookup has no cast, so any View type under this id is accepted as the overlay.
      View overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }

      id = 2131361962;
      InformationView informationView = (InformationView) rootView.findViewById(id);
      if (informationView == null) {
        break missingId;
      }

      id = 2131362041;
      ConstraintLayout overlayLayout = (ConstraintLayout) rootView.findViewById(id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = 2131362113;
      // The view found here is passed as titleText and so ends up in descriptionTextView.
      AppCompatTextView textView = (AppCompatTextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131362715;
      AppCompatImageView titleIcon = (AppCompatImageView) rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      id = 2131362857;
      AppCompatTextView topTextView = (AppCompatTextView) rootView.findViewById(id);
      if (topTextView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six lookups succeed. topTextView is passed
      // last and becomes titleTextView.
      return new InformationBinding2((FrameLayout) rootView, overlayView, informationView,
          overlayLayout, textView, titleIcon, topTextView);
    }
    // Turns the failing step's id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
