/*
 * Wraps a frame-rooted card layout whose children are checked and exposed as fields. It offers
 * only bind, so the caller supplies a view that is already inflated. bind looks up five children
 * in a fixed order, stops at the first that is absent and throws naming its id. Otherwise it
 * passes them, with the root cast to FrameLayout, to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.capgemini.oscar.ui.image.Image;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardImagesBinding implements ViewBinding {

  public final View separator;

  public final Image topicImageView;

  public final Image topicImageView2;

  public final AppCompatTextView topicTitle;

  private final FrameLayout rootView;

  public CardImagesBinding(FrameLayout layout, MaterialCardView card, View separator,
      Image firstImage, Image secondImage, AppCompatTextView text) {
    this.separator = separator;

    this.topicImageView = firstImage;
    this.topicImageView2 = secondImage;
    this.topicTitle = text;
    this.rootView = layout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CardImagesBinding bind(View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = 2131361971;
      MaterialCardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = 2131362252;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = 2131362868;
      Image firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362869;
      Image secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362870;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root of another type fails here
      // with ClassCastException rather than the missing-view message.
      return new CardImagesBinding((FrameLayout) rootView, card, separator, firstImage, secondImage,
          text);
    }
    // getResourceName gives the package:type/entry form of the failed id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
