/*
 * Typed view binding for the expert limitation sheet layout. inflate builds the layout's view tree
 * without attaching it, optionally adds it to the parent, then hands the root to bind. bind looks
 * up three child views by id and wraps them together with the root. Callers read the public fields
 * instead of searching the tree themselves, and a layout missing any of the three ids fails at
 * bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.expert.ExpertLimitTitle;

public final class BottomSheetExpertLimitationBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ExpertLimitTitle limitTitle;

  @NonNull
  public final AppCompatTextView newsTitleTextView;

  public BottomSheetExpertLimitationBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatTextView title,
      @NonNull ExpertLimitTitle limitTitle, @NonNull AppCompatTextView limitValue) {
    this.rootView = rootView;
    this.title = title;
    this.limitTitle = limitTitle;
    this.newsTitleTextView = limitValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetExpertLimitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the returned view the layout root itself, so bind
    // can cast it. Attaching is then done by hand, and parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.expert_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetExpertLimitationBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the exception below.
    missingId: {
      id = R.id.banner;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.limit_title;
      ExpertLimitTitle limitTitle = rootView.findViewById(id);
      if (limitTitle == null) {
        break missingId;
      }

      id = R.id.title_section;
      AppCompatTextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so the layout's root element must be one. The third
      // view found is stored as newsTitleTextView.
      return new BottomSheetExpertLimitationBinding((CoordinatorLayout) rootView, title, limitTitle, value);
    }
    // Reached only through a break, so id still holds the last id tried. For example, a layout
    // without limit_title reports that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
