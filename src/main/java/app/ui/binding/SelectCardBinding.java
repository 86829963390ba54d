/*
 * Binds a LinearLayout-rooted layout to a material card, a grid, a SelectButton and three text
 * views. bind looks these up in ascending ID order from 2131361971 to 2131362712. Any null lookup
 * stops the search and throws a NullPointerException naming that resource. Otherwise the
 * constructor stores the card, the grid, three text views and the root in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.capgemini.oscar.ui.favorites.SelectButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class SelectCardBinding implements ViewBinding {
  public final MaterialCardView card;

  public final AppCompatTextView newsTitleTextView;

  public final AppCompatTextView emptyTextView;

  public final GridLayout favoriteGridLayout;

  public final AppCompatTextView countTextView;

  @NonNull
  private final LinearLayout rootView;

  public SelectCardBinding(@NonNull final LinearLayout rootView, final MaterialCardView card,
                            final AppCompatTextView titleText, final AppCompatTextView subtitleText,
                            final GridLayout sectorGrid, final AppCompatTextView footerText,
                            final SelectButton headerText) {
    this.card = card;
    // Stored by position: countTextView gets the view under 2131362068, emptyTextView the one
    // under 2131362147, favoriteGridLayout the one under 2131362244 and newsTitleTextView the one
    // under 2131362526.
    this.countTextView = titleText;
    this.emptyTextView = subtitleText;
    this.favoriteGridLayout = sectorGrid;
    this.newsTitleTextView = footerText;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SelectCardBinding bind(@NonNull final View rootView) {
    final int id;
    final MaterialCardView card = rootView.findViewById(2131361971);
    if (card != null) {
      final AppCompatTextView titleText = rootView.findViewById(2131362068);
      if (titleText != null) {
        final AppCompatTextView subtitleText = rootView.findViewById(2131362147);
        if (subtitleText != null) {
          final GridLayout sectorGrid = rootView.findViewById(2131362244);
          if (sectorGrid != null) {
            final AppCompatTextView footerText = rootView.findViewById(2131362526);
            if (footerText != null) {
              // Assigned as SelectButton, so the view under 2131362712 must be that class or a
              // subclass, or the assignment throws ClassCastException.
              final SelectButton headerText = rootView.findViewById(2131362712);
              if (headerText != null) {
                // The cast of the root to LinearLayout happens only here, so a missing child is
                // always reported before a wrong root type.
                return new SelectCardBinding((LinearLayout) rootView, card, titleText, subtitleText, sectorGrid, footerText, headerText);
              }
              id = 2131362712;
            } else {
              id = 2131362526;
            }
          } else {
            id = 2131362244;
          }
        } else {
          id = 2131362147;
        }
      } else {
        id = 2131362068;
      }
    } else {
      id = 2131361971;
    }
    // getResourceName resolves the failing integer into a readable resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
            .getResourceName(id)));
  }
}
