/*
 * Binds a CoordinatorLayout-rooted layout, inflated from 2131558454, to four text views found
 * under 2131361878, 2131362020, 2131362027 and 2131362770. bind checks them in that order and
 * throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorTextsBinding implements ViewBinding {

  public final AppCompatTextView completeDate;
  public final AppCompatTextView alternativeTime;
  public final AppCompatTextView submitButton;
  public final AppCompatTextView closeButton;

  public final CoordinatorLayout root;

  public CoordinatorTextsBinding(final CoordinatorLayout rootView, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final AppCompatTextView bodyText, final AppCompatTextView footerText) {
    this.root = rootView;
    // Fields are filled by position, not by name: alternativeTime gets the view under 2131361878,
    // closeButton the one under 2131362020, completeDate the one under 2131362027 and submitButton
    // the one under 2131362770.
    this.alternativeTime = titleText;
    this.closeButton = subtitleText;
    this.completeDate = bodyText;
    this.submitButton = footerText;
  }

  public CoordinatorLayout getRoot() {
    return root;
  }

  public static CoordinatorTextsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent provide layout parameters, while the addView
    // call alone decides attachment.
    View root = inflater.inflate(2131558454, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static CoordinatorTextsBinding bind(View rootView) {
    final int id;
    AppCompatTextView titleText = rootView.findViewById(2131361878);
    if (titleText != null) {
      AppCompatTextView subtitleText = rootView.findViewById(2131362020);
      if (subtitleText != null) {
        AppCompatTextView bodyText = rootView.findViewById(2131362027);
        if (bodyText != null) {
          AppCompatTextView footerText = rootView.findViewById(2131362770);
          // Reached only when all four lookups succeed. The root cast comes last, so a missing
          // child is reported before a wrong root type would be.
          if (footerText != null)
            return new CoordinatorTextsBinding((CoordinatorLayout) rootView, titleText, subtitleText, bodyText, footerText);
          id = 2131362770;
        }
        else id = 2131362027;
      }
      else id = 2131362020;
    }
    else id = 2131361878;
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
