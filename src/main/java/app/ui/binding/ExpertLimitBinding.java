/*
 * Gives typed access to a constraint-rooted layout. inflate builds the tree from a fixed layout
 * resource and passes it to bind, which requires seven child views, checked in a fixed order,
 * before calling the constructor. The first absent view ends the search and is reported by
 * resource name in a NullPointerException. The root passed to the constructor is the view handed
 * to bind, and getRoot returns it through the public root field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.collapsingtoolbar.CustomToolBar;
import com.capgemini.oscar.ui.expert.ExpertLimitTitle;
import com.capgemini.oscar.ui.labels.common.UnderLinedButton;

import androidx.viewbinding.ViewBinding;

public final class ExpertLimitBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final AppCompatImageView image;

  public final AppCompatTextView bottomTextView;

  public final ExpertLimitTitle title;

  public final UnderLinedButton feedbackButton;

  public final AppCompatTextView middleTextView;

  public final AppCompatTextView newsTitleTextView;

  /**
   * Fields take arguments by position, not by name: bottomTextView gets the view bind looks up
   * second, middleTextView the fifth and newsTitleTextView the sixth.
   */
  public ExpertLimitBinding(ConstraintLayout root, AppCompatImageView image,
      AppCompatTextView subtitle, ExpertLimitTitle title, UnderLinedButton button,
      AppCompatTextView label, AppCompatTextView caption, CustomToolBar toolBar) {
    this.root = root;
    this.image = image;
    this.bottomTextView = subtitle;
    this.title = title;
    this.feedbackButton = button;
    this.middleTextView = label;
    this.newsTitleTextView = caption;

  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ConstraintLayout; it returns the same object
   * as the public root field.
   */
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ExpertLimitBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; a non-null parent still provides
    // layout params, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558589, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExpertLimitBinding bind(View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = 2131361913;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131361938;
      AppCompatTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362067;
      ExpertLimitTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362245;
      UnderLinedButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131362464;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = 2131362526;
      AppCompatTextView caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      id = 2131362863;
      CustomToolBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ExpertLimitBinding((ConstraintLayout) rootView, image, subtitle, title, button,
          label, caption, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
