/*
 * Holds the views of a card layout whose root is a FrameLayout, and gives callers the text view
 * and the root. The static bind looks up an AnimationView, a CardView and a text view under a
 * given root. It builds an instance only once all three are found, in that order; otherwise it
 * throws with the resource name of the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.capgemini.oscar.ui.video.AnimationView;

public final class AnimatedCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  private final FrameLayout rootView;

  public AnimatedCardBinding(@NonNull FrameLayout rootView,
      @NonNull AnimationView animationView, @NonNull CardView cardView,
      @NonNull AppCompatTextView textView) {
    this.textView = textView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedCardBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = 2131361940;
      AnimationView animationView = (AnimationView) rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131361971;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362526;
      AppCompatTextView textView = (AppCompatTextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new AnimatedCardBinding((FrameLayout) rootView, animationView, cardView, textView);
    }
    // getResourceName turns the int id left by the failed step into a readable name for the
    // message. For example, if the CardView is absent, id still holds the second lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
