/*
 * Binds the expert_profile screen, rooted at a CoordinatorLayout, to typed fields for its app bar,
 * banner, contact buttons, text rows, picture, pin panels and toolbar title. inflate creates the
 * tree detached from its parent and can attach it, then bind looks up 23 views by id in a fixed
 * order. The first absent view ends the search and is reported by resource name in a
 * NullPointerException. When all views are present, the constructor copies some of them into
 * public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.collapsingtoolbar.CustomToolBar;
import com.capgemini.oscar.ui.expert.ContactButton;
import com.capgemini.oscar.ui.expert.ExpertPicture;
import com.capgemini.oscar.ui.expert.ExpertPinInformation;
import com.capgemini.oscar.ui.scroll.DisableScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ExpertProfileBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ContactButton callButton;

  @NonNull
  public final ContactButton messageButton;

  @NonNull
  public final AppCompatTextView expertDescription;

  @NonNull
  public final ConstraintLayout expertHeader;

  @NonNull
  public final ExpertPicture picture;

  @NonNull
  public final AppCompatTextView expertJob;

  @NonNull
  public final AppCompatTextView expertName;

  @NonNull
  public final AppCompatTextView expertOffer;

  @NonNull
  public final AppCompatTextView followTitle;

  @NonNull
  public final ExpertPinInformation pinInfo;

  @NonNull
  public final ExpertPinInformation pinInfoExtra;

  @NonNull
  public final CoordinatorLayout mainCoordinator;

  @NonNull
  public final AppCompatTextView toolBarTitle;

  /**
   * Parameters are stored by position rather than by id name: address goes to expertDescription,
   * infoPanel to expertHeader, specialty to expertJob, experience to expertName, languages to
   * expertOffer, education to followTitle and footer to toolBarTitle.
   */
  public ExpertProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView banner, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatTextView name, @NonNull ContactButton callButton,
      @NonNull ContactButton messageButton, @NonNull AppCompatTextView address,
      @NonNull LinearLayout info, @NonNull ConstraintLayout infoPanel,
      @NonNull ExpertPicture picture, @NonNull AppCompatTextView specialty,
      @NonNull AppCompatTextView experience, @NonNull AppCompatTextView languages,
      @NonNull AppCompatTextView education, @NonNull Guideline left, @NonNull Guideline middle,
      @NonNull ExpertPinInformation pinInfo, @NonNull ExpertPinInformation pinInfoExtra,
      @NonNull CoordinatorLayout container, @NonNull LinearLayout saveTheDate,
      @NonNull AppCompatImageView saveTheDateError, @NonNull DisableScrollView scrollView,
      @NonNull CustomToolBar toolbar, @NonNull AppCompatTextView footer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.name = name;
    this.callButton = callButton;
    this.messageButton = messageButton;
    this.expertDescription = address;
    this.expertHeader = infoPanel;
    this.picture = picture;
    this.expertJob = specialty;
    this.expertName = experience;
    this.expertOffer = languages;
    this.followTitle = education;
    this.pinInfo = pinInfo;
    this.pinInfoExtra = pinInfoExtra;
    // mainCoordinator and rootView end up as the same object, because bind passes the cast root
    // for both.
    this.mainCoordinator = container;
    this.toolBarTitle = footer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater use parent only for layout params. Attaching is left to addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.expert_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertProfileBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names exactly the view that
    // was missing.
    int id;
    // A missing view breaks out with its id for the exception below.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      AppCompatImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The view under chat_button becomes callButton, and the one under book_button, looked up
      // next, becomes messageButton.
      id = R.id.chat_button;
      ContactButton callButton = rootView.findViewById(id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.book_button;
      ContactButton messageButton = rootView.findViewById(id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.address;
      AppCompatTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_panel;
      ConstraintLayout infoPanel = rootView.findViewById(id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.picture;
      ExpertPicture picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.specialty;
      AppCompatTextView specialty = rootView.findViewById(id);
      if (specialty == null) {
        break missingId;
      }

      id = R.id.experience;
      AppCompatTextView experience = rootView.findViewById(id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.languages;
      AppCompatTextView languages = rootView.findViewById(id);
      if (languages == null) {
        break missingId;
      }

      id = R.id.education;
      AppCompatTextView education = rootView.findViewById(id);
      if (education == null) {
        break missingId;
      }

      // left and middle must be Guideline instances. The generic result of findViewById is cast to
      // the variable's type, so a different view class under these ids throws ClassCastException.
      id = R.id.left;
      Guideline left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.middle;
      Guideline middle = rootView.findViewById(id);
      if (middle == null) {
        break missingId;
      }

      // pin_info and pin_info_extra are both ExpertPinInformation views and go to pinInfo and
      // pinInfoExtra in that order.
      id = R.id.pin_info;
      ExpertPinInformation pinInfo = rootView.findViewById(id);
      if (pinInfo == null) {
        break missingId;
      }

      id = R.id.pin_info_extra;
      ExpertPinInformation pinInfoExtra = rootView.findViewById(id);
      if (pinInfoExtra == null) {
        break missingId;
      }

      // The root is cast here, after the first 18 lookups. A root that is not a CoordinatorLayout
      // therefore fails with ClassCastException only when all of those views were found.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.save_the_date;
      LinearLayout saveTheDate = rootView.findViewById(id);
      if (saveTheDate == null) {
        break missingId;
      }

      id = R.id.save_the_date_error;
      AppCompatImageView saveTheDateError = rootView.findViewById(id);
      if (saveTheDateError == null) {
        break missingId;
      }

      // scrollView is read from the same R class as the other ids, just written with its full
      // name.
      id = com.capgemini.oscar.R.id.scrollView;
      DisableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.footer;
      AppCompatTextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order exactly. Several neighbouring parameters
      // share a type, so a shifted argument still compiles and silently lands in the wrong field.
      return new ExpertProfileBinding(container, appBar, banner, collapsingToolbar, name,
          callButton, messageButton, address, info, infoPanel, picture, specialty, experience,
          languages, education, left, middle, pinInfo, pinInfoExtra, container, saveTheDate,
          saveTheDateError, scrollView, toolbar, footer);
    }
    // A missing toolbar, for example, produces a message ending in id/toolbar, and nothing after
    // it in the sequence is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
