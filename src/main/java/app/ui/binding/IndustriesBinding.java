/*
 * Binds a screen whose root is a CoordinatorLayout and gives callers thirteen of its views as
 * public final fields. inflate builds the tree from a layout resource and then passes the root to
 * bind. bind looks up fourteen views in a fixed order, each step first setting the id that is
 * reported if that view is absent. It casts the root partway through and finally passes everything
 * by position to the constructor, which copies selected arguments into the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.oscar.ui.buttons.favorite.AddToFavorite;
import com.capgemini.oscar.ui.collapsingtoolbar.CustomToolBar;
import com.capgemini.oscar.ui.labels.common.UnderLinedButton;
import com.capgemini.oscar.ui.labels.industries.TextMoreLessView;
import com.capgemini.oscar.ui.recycler.list_and_title.ListTitleView;

public final class IndustriesBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AddToFavorite favoriteButton;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Receives the constructor's frameLayout argument, which bind fills with the view found under
   * its third id.
   */
  @NonNull
  public final FrameLayout cxoContent;

  @NonNull
  public final ListTitleView firstListTitle;

  @NonNull
  public final TextMoreLessView textMoreLess;

  @NonNull
  public final ListTitleView secondListTitle;

  @NonNull
  public final ListTitleView thirdListTitle;

  /**
   * Filled from the titleText parameter, which bind supplies from its tTitle3 lookup.
   */
  @NonNull
  public final AppCompatTextView potentialTitleView;

  @NonNull
  public final UnderLinedButton showAllUseCaseButton;

  /**
   * Filled from the subtitleText parameter, which bind supplies from its tValue3 lookup.
   */
  @NonNull
  public final AppCompatTextView titleToolBar;

  @NonNull
  public final RecyclerView useCaseGrid;

  @NonNull
  public final AppCompatTextView useCaseTitle;

  /**
   * Fields are filled by argument position, not by name: frameLayout becomes cxoContent, titleText
   * becomes potentialTitleView, actionButton becomes showAllUseCaseButton, subtitleText becomes
   * titleToolBar and footerText becomes useCaseTitle. Reordering arguments changes which view a
   * field holds.
   */
  public IndustriesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AddToFavorite favoriteButton, @NonNull AppCompatImageView imageView,
      @NonNull FrameLayout frameLayout, @NonNull ListTitleView firstListTitle,
      @NonNull TextMoreLessView textMoreLess, @NonNull CoordinatorLayout mainContainer,
      @NonNull ListTitleView secondListTitle, @NonNull ListTitleView thirdListTitle,
      @NonNull LinearLayout titleContainer, @NonNull AppCompatTextView titleText,
      @NonNull UnderLinedButton actionButton, @NonNull AppCompatTextView subtitleText,
      @NonNull CustomToolBar toolBar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.favoriteButton = favoriteButton;
    this.imageView = imageView;
    this.cxoContent = frameLayout;
    this.firstListTitle = firstListTitle;
    this.textMoreLess = textMoreLess;
    this.secondListTitle = secondListTitle;
    this.thirdListTitle = thirdListTitle;
    this.potentialTitleView = titleText;
    this.showAllUseCaseButton = actionButton;
    this.titleToolBar = subtitleText;
    this.useCaseGrid = recyclerView;
    this.useCaseTitle = footerText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndustriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens through addView, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(2131558616, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndustriesBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = 2131361866;
      AddToFavorite addToFavorite = (AddToFavorite) rootView.findViewById(id);
      if (addToFavorite == null) {
        break missingId;
      }

      id = 2131361913;
      AppCompatImageView imageView = (AppCompatImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362082;
      FrameLayout imageFrame = (FrameLayout) rootView.findViewById(id);
      if (imageFrame == null) {
        break missingId;
      }

      id = 2131362083;
      ListTitleView listTitle3 = (ListTitleView) rootView.findViewById(id);
      if (listTitle3 == null) {
        break missingId;
      }

      id = 2131362114;
      TextMoreLessView mergedText = (TextMoreLessView) rootView.findViewById(id);
      if (mergedText == null) {
        break missingId;
      }

      // The cast happens after five lookups, so a root that is not a CoordinatorLayout fails here
      // with ClassCastException, before any later missing view is reported.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = 2131362524;
      ListTitleView subSector1 = (ListTitleView) rootView.findViewById(id);
      if (subSector1 == null) {
        break missingId;
      }

      id = 2131362541;
      ListTitleView subSector2 = (ListTitleView) rootView.findViewById(id);
      if (subSector2 == null) {
        break missingId;
      }

      id = 2131362562;
      LinearLayout tL = (LinearLayout) rootView.findViewById(id);
      if (tL == null) {
        break missingId;
      }

      id = 2131362597;
      AppCompatTextView tTitle3 = (AppCompatTextView) rootView.findViewById(id);
      if (tTitle3 == null) {
        break missingId;
      }

      id = 2131362719;
      UnderLinedButton tUnderline3 = (UnderLinedButton) rootView.findViewById(id);
      if (tUnderline3 == null) {
        break missingId;
      }

      id = 2131362858;
      AppCompatTextView tValue3 = (AppCompatTextView) rootView.findViewById(id);
      if (tValue3 == null) {
        break missingId;
      }

      id = 2131362863;
      CustomToolBar toolBar = (CustomToolBar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = 2131362896;
      RecyclerView widgetRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (widgetRecyclerView == null) {
        break missingId;
      }

      id = 2131362897;
      AppCompatTextView widgetTitle = (AppCompatTextView) rootView.findViewById(id);
      if (widgetTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's sixteen parameters. root fills both rootView
      // and mainContainer; listTitle3 becomes firstListTitle, subSector1 secondListTitle and
      // subSector2 thirdListTitle; widgetRecyclerView becomes useCaseGrid.
      return new IndustriesBinding(root, addToFavorite, imageView,
          imageFrame, listTitle3, mergedText, root, subSector1, subSector2, tL, tTitle3,
          tUnderline3, tValue3, toolBar, widgetRecyclerView, widgetTitle);
    }
    // The resource name comes from the id set by the last step that ran, which is the step whose
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
