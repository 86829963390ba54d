/*
 * Exposes typed references into a layout rooted at a CoordinatorLayout: an image, an
 * IndustryDetailView, a NestedScrollView, a Title view and a text view. inflate builds the tree
 * from a layout resource, and bind then resolves eight ids in order. It throws a
 * NullPointerException carrying the resource name of the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.capgemini.oscar.ui.collapsingtoolbar.CustomToolBar;
import com.capgemini.oscar.ui.industry.IndustryDetailView;
import com.capgemini.oscar.ui.labels.stories.Title;
import com.capgemini.oscar.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class IndustryDetailBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final IndustryDetailView detail;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Title sectorView;

  @NonNull
  public final AppCompatTextView titlePage;

  /**
   * Six of the nine arguments become fields. sectorView takes title and titlePage takes footer, so
   * field names and parameter names differ.
   */
  public IndustryDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout framework, @NonNull AppCompatImageView image,
      @NonNull CollapsingToolbarLayout header, @NonNull IndustryDetailView detail,
      @NonNull NestedScrollView scrollView, @NonNull Title title,
      @NonNull AppCompatTextView footer, @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.image = image;
    this.detail = detail;
    this.scrollView = scrollView;
    this.sectorView = title;
    this.titlePage = footer;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndustryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558588, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndustryDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app bar, collapsing header and toolbar are looked up to confirm they exist. bind fails
      // if any of them is missing, even though none of them is kept as a field.
      id = 2131361888;
      AppBarLayout framework = rootView.findViewById(id);
      if (framework == null) {
        break missingId;
      }

      id = 2131361913;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131362023;
      CollapsingToolbarLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = 2131362120;
      IndustryDetailView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      // This id comes from a named constant rather than a literal. The missing-id path still works
      // the same way, because id holds whatever value was assigned last.
      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362706;
      Title title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362853;
      AppCompatTextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = 2131362863;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all eight lookups succeed, so a wrong root
      // type is reported as a ClassCastException rather than a missing id.
      return new IndustryDetailBinding((CoordinatorLayout) rootView, framework, image, header,
          detail, scrollView, title, footer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
