/*
 * Binds a stories screen whose root is a CoordinatorLayout, and gives callers eleven of its views
 * as public fields. inflate builds the tree from a layout resource and passes its root to bind.
 * bind checks sixteen views in a fixed order, each step first recording the id to report if that
 * view is absent. It casts the root only in the final constructor call, and the constructor then
 * copies selected arguments into fields by position.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.oscar.ui.collapsingtoolbar.CustomToolBar;
import com.capgemini.oscar.ui.labels.common.UnderLinedButton;
import com.capgemini.oscar.ui.labels.stories.Title;
import com.capgemini.oscar.ui.video.AnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class StoriesBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView newsTitleTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives the constructor's relativeLayout argument, which bind supplies from its eighth
   * lookup.
   */
  @NonNull
  public final RelativeLayout recyclerViewContent;

  @NonNull
  public final Group relevantGroup;

  @NonNull
  public final LinearLayout relevantInterviewsContent;

  /**
   * Receives the Title argument, found in bind as titleText.
   */
  @NonNull
  public final Title sectorView;

  @NonNull
  public final UnderLinedButton supportButton;

  @NonNull
  public final AppCompatTextView titleToolBar;

  /**
   * Fields follow argument position, not name: textView becomes newsTitleTextView, relativeLayout
   * recyclerViewContent, group relevantGroup, linearLayout relevantInterviewsContent, title
   * sectorView, button supportButton and captionText titleToolBar.
   */
  public StoriesBinding2(@NonNull CoordinatorLayout rootView, @NonNull AnimationView animationView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView imageView,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull Guideline centerGuideline,
      @NonNull AppCompatTextView textView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayout, @NonNull Group group,
      @NonNull AppCompatTextView sourceText, @NonNull AppCompatTextView titleText,
      @NonNull LinearLayout linearLayout, @NonNull Title title, @NonNull UnderLinedButton button,
      @NonNull AppCompatTextView captionText, @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageView = imageView;
    this.newsTitleTextView = textView;
    this.recyclerView = recyclerView;
    this.recyclerViewContent = relativeLayout;
    this.relevantGroup = group;
    this.relevantInterviewsContent = linearLayout;
    this.sectorView = title;
    this.supportButton = button;
    this.titleToolBar = captionText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by the addView below when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(2131558586, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesBinding2 bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // This is the first of sixteen checks; if it fails, the message names this id and no later
      // view is looked up.
      id = 2131361887;
      AnimationView animationView = (AnimationView) rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131361888;
      AppBarLayout appbarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = 2131361913;
      AppCompatImageView imageView = (AppCompatImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362023;
      CollapsingToolbarLayout mainCollapsing = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = 2131362298;
      // A Guideline is a layout helper, but bind still requires it to be present.
      Guideline materialGuideline = (Guideline) rootView.findViewById(id);
      if (materialGuideline == null) {
        break missingId;
      }

      id = 2131362526;
      AppCompatTextView midText = (AppCompatTextView) rootView.findViewById(id);
      if (midText == null) {
        break missingId;
      }

      id = 2131362628;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362629;
      RelativeLayout relative = (RelativeLayout) rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      id = 2131362635;
      // A Group is likewise required, and it is exposed later as relevantGroup.
      Group textGroup = (Group) rootView.findViewById(id);
      if (textGroup == null) {
        break missingId;
      }

      id = 2131362636;
      AppCompatTextView textView = (AppCompatTextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131362637;
      AppCompatTextView textView2 = (AppCompatTextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131362638;
      LinearLayout titleLayout = (LinearLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = 2131362706;
      Title titleText = (Title) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362781;
      UnderLinedButton topTitle = (UnderLinedButton) rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = 2131362858;
      AppCompatTextView toptitleText = (AppCompatTextView) rootView.findViewById(id);
      if (toptitleText == null) {
        break missingId;
      }

      id = 2131362863;
      CustomToolBar toolBar = (CustomToolBar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Argument order must match the constructor: midText becomes newsTitleTextView, topTitle
      // supportButton and toptitleText titleToolBar. The CoordinatorLayout cast happens only here,
      // after every lookup has passed.
      return new StoriesBinding2((CoordinatorLayout) rootView, animationView, appbarLayout,
          imageView, mainCollapsing, materialGuideline, midText, recyclerView, relative, textGroup,
          textView, textView2, titleLayout, titleText, topTitle, toptitleText, toolBar);
    }
    // The resource name of the id that the failing step set goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
