/*
 * Binds a list item whose root is a FrameLayout. The root holds a container frame, two
 * MaterialCardViews, an icon inside its own frame, and text views. bind resolves seven ids and
 * casts the root partway through. The constructor keeps four of the found views as public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

public final class ListItemCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final MaterialCardView cardInterview;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView acronymTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  private final FrameLayout rootView;

  /**
   * cardInterview receives card, which is the second card lookup, not cardView. acronymTextView
   * receives subtitle and titleTextView receives title.
   */
  public ListItemCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull MaterialCardView cardView, @NonNull AppCompatTextView subtitle,
      @NonNull MaterialCardView card, @NonNull FrameLayout rootLayout,
      @NonNull FrameLayout iconContainer, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView title) {
    this.container = container;
    this.acronymTextView = subtitle;
    this.cardInterview = card;
    this.titleTextView = title;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups proceed in this order, so if several views are absent the exception names only the
      // earliest one reached.
      id = 2131361841;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131361842;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131361843;
      AppCompatTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131361968;
      MaterialCardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      // The root is cast here, after both cards are found. A root that is not a FrameLayout
      // therefore throws a ClassCastException before the icon and title ids are checked.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = 2131362335;
      FrameLayout iconContainer = rootView.findViewById(id);
      if (iconContainer == null) {
        break missingId;
      }

      id = 2131362338;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362857;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootLayout is passed twice: once as the binding's root and once as the rootLayout
      // argument.
      return new ListItemCardBinding(rootLayout, container, cardView, subtitle, card, rootLayout,
          iconContainer, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
