/*
 * Checks that a ConstraintLayout-rooted layout contains eleven required views, among them two
 * Guideline objects, two images and several text views, and keeps typed references to two text
 * views plus the root. bind builds the binding from an existing View. It searches the IDs in
 * ascending order and throws a NullPointerException naming the first that is missing. The binding
 * keeps no state beyond its three final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

public final class GuidelinesBinding implements ViewBinding {
  /**
   * Holds the view found under 2131362361, passed in as firstText.
   */
  public final AppCompatTextView infoTextView;

  /**
   * Holds the view found under 2131362526, passed in as secondText.
   */
  public final AppCompatTextView newsTitleTextView;

  @NonNull
  private final ConstraintLayout rootView;

  public GuidelinesBinding(@NonNull final ConstraintLayout rootView, final Guideline guidelineEnd,
                            final Guideline guidelineStart, final ConstraintLayout popupMenuContainer,
                            final AppCompatImageView imageOne, final AppCompatTextView textOne,
                            final AppCompatImageView imageTwo, final AppCompatTextView firstText,
                            final AppCompatTextView secondText, final AppCompatTextView textThree,
                            final AppCompatTextView textFour, final View textFive) {
    this.infoTextView = firstText;
    this.newsTitleTextView = secondText;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The constructor is reached only when every lookup returns non-null, since each nested test
   * guards the next. A view of the wrong class under one of these IDs fails with
   * ClassCastException at its assignment, before any later ID is searched.
   */
  public static GuidelinesBinding bind(@NonNull final View rootView) {
    final int id;
    final Guideline guidelineEnd = rootView.findViewById(2131362301);
    if (guidelineEnd != null) {
      final Guideline guidelineStart = rootView.findViewById(2131362302);
      if (guidelineStart != null) {
        final ConstraintLayout popupMenuContainer = rootView.findViewById(2131362308);
        if (popupMenuContainer != null) {
          final AppCompatImageView imageOne = rootView.findViewById(2131362310);
          if (imageOne != null) {
            final AppCompatTextView textOne = rootView.findViewById(2131362350);
            if (textOne != null) {
              final AppCompatImageView imageTwo = rootView.findViewById(2131362360);
              if (imageTwo != null) {
                final AppCompatTextView firstText = rootView.findViewById(2131362361);
                if (firstText != null) {
                  final AppCompatTextView secondText = rootView.findViewById(2131362526);
                  if (secondText != null) {
                    final AppCompatTextView textThree = rootView.findViewById(2131362623);
                    if (textThree != null) {
                      final AppCompatTextView textFour = rootView.findViewById(2131362698);
                      if (textFour != null) {
                        // Looked up as a plain View, so any widget class under 2131362888
                        // satisfies this check.
                        final View textFive = rootView.findViewById(2131362888);
                        if (textFive != null) {
                          // The root cast happens only here, after all eleven lookups succeed. A
                          // root that is not a ConstraintLayout therefore throws
                          // ClassCastException rather than the missing-view exception.
                          return new GuidelinesBinding((ConstraintLayout) rootView, guidelineEnd, guidelineStart, popupMenuContainer, imageOne, textOne, imageTwo, firstText, secondText, textThree, textFour, textFive);
                        }
                        id = 2131362888;
                      } else {
                        id = 2131362698;
                      }
                    } else {
                      id = 2131362623;
                    }
                  } else {
                    id = 2131362526;
                  }
                } else {
                  id = 2131362361;
                }
              } else {
                id = 2131362360;
              }
            } else {
              id = 2131362350;
            }
          } else {
            id = 2131362310;
          }
        } else {
          id = 2131362308;
        }
      } else {
        id = 2131362302;
      }
    } else {
      id = 2131362301;
    }
    // getResourceName turns the failing integer ID into a readable resource name, so the message
    // identifies the view without the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
            .getResourceName(id)));
  }
}
