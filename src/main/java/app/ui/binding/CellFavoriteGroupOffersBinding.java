/*
 * Typed view binding for the favourite card layout, whose root is itself the card. inflate creates
 * the view tree unattached, optionally adds it to the parent, and passes the root to bind. bind
 * checks by id, in order, that six child views exist, then builds the binding from the root and
 * those views. The first missing view stops the lookup at once and is named in the exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.favorites.SelectButton;
import com.capgemini.oscar.ui.image.Image;
import com.google.android.material.card.MaterialCardView;

public final class CellFavoriteGroupOffersBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final Image image;

  @NonNull
  public final AppCompatTextView offerTitle;

  @NonNull
  public final MaterialCardView cardView;

  public CellFavoriteGroupOffersBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout body,
      @NonNull MaterialCardView card, @NonNull FrameLayout highlight, @NonNull Image image,
      @NonNull AppCompatTextView caption, @NonNull SelectButton selectButton,
      @NonNull LinearLayout special) {
    this.rootView = rootView;
    this.container = body;
    this.card = card;
    this.image = image;
    this.offerTitle = caption;
    // cardView gets the same object as card, and bind passes that card as rootView too, so all
    // three fields refer to one view.
    this.cardView = card;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFavoriteGroupOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the card itself. Attaching afterwards uses parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.favorite_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFavoriteGroupOffersBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the exception below.
    missingId: {
      id = R.id.body;
      ConstraintLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      // No lookup here: the root view is cast to the card. A layout whose root is not a
      // MaterialCardView fails with ClassCastException, not with the missing-view exception.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.highlight;
      FrameLayout highlight = rootView.findViewById(id);
      if (highlight == null) {
        break missingId;
      }

      id = R.id.image;
      Image image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.caption;
      AppCompatTextView caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.selectedButton;
      SelectButton selectButton = rootView.findViewById(id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.special;
      LinearLayout special = rootView.findViewById(id);
      if (special == null) {
        break missingId;
      }

      return new CellFavoriteGroupOffersBinding(card, body, card, highlight, image, caption, selectButton,
          special);
    }
    // id holds the id of the lookup that failed. For example, a layout without caption reports
    // caption's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
