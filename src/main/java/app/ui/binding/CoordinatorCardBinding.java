/*
 * Holds typed references to the views of a CoordinatorLayout-rooted layout so callers reach them
 * through fields. inflate builds the layout from resource 2131558595 and passes its root to bind.
 * bind looks up nine child IDs, each nested inside the previous success, and throws on the first
 * one that is absent. Only after every lookup succeeds does the constructor fill the public final
 * fields, which never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.capgemini.oscar.R;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorCardBinding implements ViewBinding {

  public final CoordinatorLayout root;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView clickableText;

  public final AppCompatTextView revokeButton;

  public final AppCompatTextView thirdText;

  public final AppCompatTextView declineButton;

  public final AppCompatTextView allowButton;

  public CoordinatorCardBinding(@NonNull final CoordinatorLayout rootView, final AppCompatTextView titleText,
           final AppCompatImageView iconImage, final AppCompatTextView firstText, final AppCompatTextView secondText,
           final AppCompatTextView thirdText, final CoordinatorLayout popupMenuContainer,
           final AppCompatTextView fourthText, final AppCompatTextView subtitleText,
           final AppCompatTextView thirdTitle, final AppCompatTextView fourthTitle) {
    this.root = rootView;
    // Fields are filled by position, not by name: allowButton gets the view found under
    // 2131361877, clickableText the one under 2131362013, declineButton the one under 2131362095
    // and revokeButton the one under 2131362650.
    this.allowButton = titleText;
    this.iconImage = iconImage;
    this.clickableText = firstText;
    this.declineButton = secondText;
    this.thirdText = thirdText;
    this.revokeButton = fourthText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static CoordinatorCardBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters. Attaching is left to
    // the addView below, and a null parent with attachToParent true throws there.
    final View root = inflater.inflate(2131558595, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if 2131361877 and 2131361913 are found but 2131362013 is not, id becomes 2131362013
   * and no later ID is searched. A view of the wrong class under an expected ID throws
   * ClassCastException at its assignment.
   */
  public static CoordinatorCardBinding bind(@NonNull final View rootView) {
    final int id;
    final AppCompatTextView titleText = rootView.findViewById(2131361877);
    if (titleText != null) {
      final AppCompatImageView iconImage = rootView.findViewById(2131361913);
      if (iconImage != null) {
        final AppCompatTextView firstText = rootView.findViewById(2131362013);
        if (firstText != null) {
          final AppCompatTextView secondText = rootView.findViewById(2131362095);
          if (secondText != null) {
            final AppCompatTextView thirdText = rootView.findViewById(2131362273);
            if (thirdText != null) {
              // The root is cast here, before the last four lookups. A root that is not a
              // CoordinatorLayout therefore throws ClassCastException even if a later required
              // view is also missing.
              final CoordinatorLayout popupMenuContainer = (CoordinatorLayout) rootView;
              final AppCompatTextView fourthText = rootView.findViewById(2131362650);
              if (fourthText != null) {
                final AppCompatTextView subtitleText = rootView.findViewById(R.id.text2);
                if (subtitleText != null) {
                  final AppCompatTextView thirdTitle = rootView.findViewById(2131362812);
                  if (thirdTitle != null) {
                    final AppCompatTextView fourthTitle = rootView.findViewById(R.id.title);
                    if (fourthTitle != null) {
                      return new CoordinatorCardBinding(popupMenuContainer, titleText, iconImage, firstText, secondText, thirdText, popupMenuContainer, fourthText, subtitleText, thirdTitle, fourthTitle);
                    }
                    id = R.id.title;
                  } else {
                    id = 2131362812;
                  }
                } else {
                  id = R.id.text2;
                }
              } else {
                id = 2131362650;
              }
            } else {
              id = 2131362273;
            }
          } else {
            id = 2131362095;
          }
        } else {
          id = 2131362013;
        }
      } else {
        id = 2131361913;
      }
    } else {
      id = 2131361877;
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
            .getResourceName(id)));
  }
}
