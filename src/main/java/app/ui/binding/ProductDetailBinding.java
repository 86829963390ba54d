/*
 * Covers a product detail screen: a favourite button, an eye arrow, images, an expandable text,
 * three list-title sections with their texts, a scroll view and a toolbar. inflate creates the
 * layout and passes its root to bind. bind looks up seventeen children by id in order, casts the
 * root to CoordinatorLayout and passes everything to the constructor. A missing child stops bind
 * with a NullPointerException naming that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.ui.buttons.favorite.AddToFavorite;
import com.capgemini.oscar.ui.collapsingtoolbar.CustomToolBar;
import com.capgemini.oscar.ui.image.Image;
import com.capgemini.oscar.ui.labels.industries.TextMoreLessView;
import com.capgemini.oscar.ui.offers.ArrowDescriptionEye;
import com.capgemini.oscar.ui.recycler.list_and_title.ListTitleView;
import com.capgemini.oscar.R;

public final class ProductDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AddToFavorite favoriteButton;

  @NonNull
  public final ArrowDescriptionEye eyeArrow;

  /**
   * This AppCompatImageView is distinct from the Image field below, which bind finds under another
   * id.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextMoreLessView textMoreLess;

  @NonNull
  public final ListTitleView listTitle;

  @NonNull
  public final Image image;

  /**
   * Set from the view that bind finds as description.
   */
  @NonNull
  public final AppCompatTextView industriesTextView;

  @NonNull
  public final ListTitleView secondListTitle;

  /**
   * Set from the view that bind finds as secondText.
   */
  @NonNull
  public final AppCompatTextView landeVioTitleTextView;

  @NonNull
  public final ListTitleView thirdListTitle;

  /**
   * Set from the view that bind finds as thirdText.
   */
  @NonNull
  public final AppCompatTextView potentialsTitle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Set from the text view that bind finds as footerText, not from the toolbar below.
   */
  @NonNull
  public final AppCompatTextView titleToolBar;

  @NonNull
  public final CustomToolBar toolbar;

  public ProductDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AddToFavorite favoriteButton, @NonNull ArrowDescriptionEye eyeArrow,
      @NonNull AppCompatImageView imageView, @NonNull FrameLayout imageViewLayout,
      @NonNull Image backgroundImage, @NonNull TextMoreLessView textMoreLess,
      @NonNull ListTitleView listTitle, @NonNull ConstraintLayout root, @NonNull Image image,
      @NonNull AppCompatTextView description, @NonNull CoordinatorLayout tagListLayout,
      @NonNull ListTitleView secondListTitle, @NonNull AppCompatTextView secondText,
      @NonNull ListTitleView thirdListTitle, @NonNull AppCompatTextView thirdText,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView footerText,
      @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.favoriteButton = favoriteButton;
    this.eyeArrow = eyeArrow;
    this.imageView = imageView;
    this.textMoreLess = textMoreLess;
    this.listTitle = listTitle;
    this.image = image;
    this.industriesTextView = description;
    this.secondListTitle = secondListTitle;
    this.landeVioTitleTextView = secondText;
    this.thirdListTitle = thirdListTitle;
    this.potentialsTitle = thirdText;
    this.scrollView = scrollView;
    this.titleToolBar = footerText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so a non-null parent only supplies layout params.
    // addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(2131558611, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    // Find each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups stop at the first null, so the reported id depends on this order. With both the
      // favourite button and the toolbar absent, only the favourite button's id is reported.
      id = 2131361866;
      AddToFavorite favoriteButton = rootView.findViewById(id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = 2131361896;
      ArrowDescriptionEye eyeArrow = rootView.findViewById(id);
      if (eyeArrow == null) {
        break missingId;
      }

      id = 2131361913;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131361916;
      FrameLayout imageViewLayout = rootView.findViewById(id);
      if (imageViewLayout == null) {
        break missingId;
      }

      id = 2131361917;
      Image backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = 2131362114;
      TextMoreLessView textMoreLess = rootView.findViewById(id);
      if (textMoreLess == null) {
        break missingId;
      }

      id = 2131362223;
      ListTitleView listTitle = rootView.findViewById(id);
      if (listTitle == null) {
        break missingId;
      }

      id = 2131362306;
      ConstraintLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = 2131362335;
      Image image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131362355;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // tagListLayout is the root itself cast, not a child lookup, so it is the same object as
      // rootView. A root of another type throws ClassCastException here.
      CoordinatorLayout tagListLayout = (CoordinatorLayout) rootView;

      id = 2131362524;
      ListTitleView secondListTitle = rootView.findViewById(id);
      if (secondListTitle == null) {
        break missingId;
      }

      id = 2131362574;
      AppCompatTextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362595;
      ListTitleView thirdListTitle = rootView.findViewById(id);
      if (thirdListTitle == null) {
        break missingId;
      }

      id = 2131362598;
      AppCompatTextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // Uses the generated R.id constant, while the other lookups use literal ints; both are plain
      // resource ids.
      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362858;
      AppCompatTextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362863;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments are positional, and several share a type, such as the three ListTitleView and
      // the AppCompatTextView arguments. A swapped pair still compiles but stores the wrong view
      // in a field.
      return new ProductDetailBinding((CoordinatorLayout) rootView, favoriteButton, eyeArrow,
          imageView, imageViewLayout, backgroundImage, textMoreLess, listTitle, root, image,
          description, tagListLayout, secondListTitle, secondText, thirdListTitle, thirdText,
          scrollView, footerText, toolbar);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
