/*
 * Binds a layout rooted at a CoordinatorLayout to typed fields for its app bar, text and image
 * views, contact buttons, favorite button, pin information views, scroll view and sector title.
 * inflate creates the layout from resource 2131558590 without attaching it, optionally adds it to
 * the parent, and then calls bind. bind requires thirty child views by ID and hands them all to
 * the constructor, which keeps most of them in public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.capgemini.oscar.ui.collapsingtoolbar.CustomToolBar;
import com.capgemini.oscar.ui.expert.ContactButton;
import com.capgemini.oscar.ui.expert.ExpertHideView;
import com.capgemini.oscar.ui.expert.ExpertPicture;
import com.capgemini.oscar.ui.expert.ExpertPinInformation;
import com.capgemini.oscar.ui.favorites.buttons.RippleFavoriteButton;
import com.capgemini.oscar.ui.labels.expert.SectorTitleLayout;
import com.capgemini.oscar.ui.scroll.DisableScrollView;
import com.capgemini.oscar.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Every field is public and final and is set only by the constructor, so an instance describes one
 * view tree for its whole life. Binding another tree means calling bind again.
 */
public final class ExpertDetailBinding implements androidx.viewbinding.ViewBinding {

   /**
    * Holds the view passed to bind, cast to CoordinatorLayout. getRoot returns it, and it is the
    * same object as the coordinatorLayout field.
    */
   public final CoordinatorLayout rootView;

   /**
    * Found under 2131361888, the first ID bind checks. If it is absent, no other lookup runs and
    * the error names this ID.
    */
   public final AppBarLayout appBarLayout;

   /**
    * Bound from 2131361889. The numbered text fields are numbered by the order of their lookups in
    * bind.
    */
   public final AppCompatTextView firstTextView;

   public final AppCompatImageView firstImageView;

   public final AppCompatTextView secondTextView;

   /**
    * The two ContactButton fields come from separate IDs looked up in sequence: 2131362034 for
    * this one, then 2131362039.
    */
   public final ContactButton firstContactButton;

   public final ContactButton secondContactButton;

   public final AppCompatTextView thirdTextView;

   public final ConstraintLayout firstConstraintLayout;

   public final ExpertHideView expertHideView;

   public final ExpertPicture expertPicture;

   public final AppCompatTextView fourthTextView;

   public final AppCompatTextView fifthTextView;

   public final AppCompatTextView sixthTextView;

   public final AppCompatTextView seventhTextView;

   /**
    * Looked up under 2131362243, the same number ExpertInfoBinding uses for its favorite button.
    * Each binding searches only the tree it is given, so the shared ID does not clash.
    */
   public final RippleFavoriteButton favoriteButton;

   public final AppCompatTextView eighthTextView;

   /**
    * Found under 2131362314, right after the three guidelines. Unlike those guidelines, it is
    * kept.
    */
   public final ConstraintLayout secondConstraintLayout;

   /**
    * Bound from 2131362391. secondPinInformation comes from 2131362413, and these two are the last
    * lookups before the root is cast.
    */
   public final ExpertPinInformation firstPinInformation;

   public final ExpertPinInformation secondPinInformation;

   /**
    * Refers to the same object as rootView, because bind passes one cast root for both constructor
    * arguments.
    */
   public final CoordinatorLayout coordinatorLayout;

   public final DisableScrollView scrollView;

   public final SectorTitleLayout sectorTitleLayout;

   /**
    * Bound from 2131362862, the final lookup. A missing view here is reported only after all
    * twenty-nine earlier lookups have passed.
    */
   public final AppCompatTextView ninthTextView;

   /**
    * Takes every view bind found, in lookup order, with the root first and again as
    * coordinatorLayout. Eight arguments are accepted but not stored: the collapsing toolbar, both
    * LinearLayouts, the three guidelines, the second image view and the toolbar. No field exposes
    * those eight.
    */
   public ExpertDetailBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, AppCompatTextView firstTextView, AppCompatImageView firstImageView, CollapsingToolbarLayout collapsingToolbarLayout, AppCompatTextView secondTextView, ContactButton firstContactButton, ContactButton secondContactButton, AppCompatTextView thirdTextView, LinearLayout firstLinearLayout, ConstraintLayout firstConstraintLayout, ExpertHideView expertHideView, ExpertPicture expertPicture, AppCompatTextView fourthTextView, AppCompatTextView fifthTextView, AppCompatTextView sixthTextView, AppCompatTextView seventhTextView, RippleFavoriteButton favoriteButton, AppCompatTextView eighthTextView, Guideline firstGuideline, Guideline secondGuideline, Guideline thirdGuideline, ConstraintLayout secondConstraintLayout, ExpertPinInformation firstPinInformation, ExpertPinInformation secondPinInformation, CoordinatorLayout coordinatorLayout, LinearLayout secondLinearLayout, AppCompatImageView secondImageView, DisableScrollView scrollView, SectorTitleLayout sectorTitleLayout, CustomToolBar toolBar, AppCompatTextView ninthTextView) {
      this.rootView = rootView;
      this.appBarLayout = appBarLayout;
      this.firstTextView = firstTextView;
      this.firstImageView = firstImageView;
      this.secondTextView = secondTextView;
      this.firstContactButton = firstContactButton;
      this.secondContactButton = secondContactButton;
      this.thirdTextView = thirdTextView;
      this.firstConstraintLayout = firstConstraintLayout;
      this.expertHideView = expertHideView;
      this.expertPicture = expertPicture;
      this.fourthTextView = fourthTextView;
      this.fifthTextView = fifthTextView;
      this.sixthTextView = sixthTextView;
      this.seventhTextView = seventhTextView;
      this.favoriteButton = favoriteButton;
      this.eighthTextView = eighthTextView;
      this.secondConstraintLayout = secondConstraintLayout;
      this.firstPinInformation = firstPinInformation;
      this.secondPinInformation = secondPinInformation;
      this.coordinatorLayout = coordinatorLayout;
      this.scrollView = scrollView;
      this.sectorTitleLayout = sectorTitleLayout;
      this.ninthTextView = ninthTextView;
   }

   /**
    * Each nesting level sets id, looks up one view and continues only if it was found, so the
    * constructor is reached only when all thirty lookups succeed. On the first null, the remaining
    * levels are skipped and id still holds the failed ID, which the code after the nesting turns
    * into a resource name.
    */
   public static ExpertDetailBinding bind(View view) {
      int id = 2131361888;
      // findViewById is generic, so each assignment casts to the declared type. A view that exists
      // under the ID but has another type throws ClassCastException here rather than the
      // NullPointerException below.
      AppBarLayout appBarLayout = view.findViewById(2131361888);
      if (appBarLayout != null) {
         id = 2131361889;
         AppCompatTextView firstTextView = view.findViewById(2131361889);
         if (firstTextView != null) {
            id = 2131362020;
            AppCompatImageView firstImageView = view.findViewById(2131362020);
            if (firstImageView != null) {
               id = 2131362023;
               // A missing collapsing toolbar aborts the bind, even though no field keeps it.
               CollapsingToolbarLayout collapsingToolbarLayout = view.findViewById(2131362023);
               if (collapsingToolbarLayout != null) {
                  id = 2131362032;
                  AppCompatTextView secondTextView = view.findViewById(2131362032);
                  if (secondTextView != null) {
                     id = 2131362034;
                     ContactButton firstContactButton = view.findViewById(2131362034);
                     if (firstContactButton != null) {
                        id = 2131362039;
                        ContactButton secondContactButton = view.findViewById(2131362039);
                        if (secondContactButton != null) {
                           id = 2131362215;
                           AppCompatTextView thirdTextView = view.findViewById(2131362215);
                           if (thirdTextView != null) {
                              id = 2131362216;
                              LinearLayout firstLinearLayout = view.findViewById(2131362216);
                              if (firstLinearLayout != null) {
                                 id = 2131362217;
                                 ConstraintLayout firstConstraintLayout = view.findViewById(2131362217);
                                 if (firstConstraintLayout != null) {
                                    id = 2131362218;
                                    ExpertHideView expertHideView = view.findViewById(2131362218);
                                    if (expertHideView != null) {
                                       id = 2131362219;
                                       ExpertPicture expertPicture = view.findViewById(2131362219);
                                       if (expertPicture != null) {
                                          id = 2131362221;
                                          AppCompatTextView fourthTextView = view.findViewById(2131362221);
                                          if (fourthTextView != null) {
                                             id = 2131362225;
                                             AppCompatTextView fifthTextView = view.findViewById(2131362225);
                                             if (fifthTextView != null) {
                                                id = 2131362226;
                                                AppCompatTextView sixthTextView = view.findViewById(2131362226);
                                                if (sixthTextView != null) {
                                                   id = 2131362228;
                                                   AppCompatTextView seventhTextView = view.findViewById(2131362228);
                                                   if (seventhTextView != null) {
                                                      id = 2131362243;
                                                      RippleFavoriteButton favoriteButton = view.findViewById(2131362243);
                                                      if (favoriteButton != null) {
                                                         id = 2131362271;
                                                         AppCompatTextView eighthTextView = view.findViewById(2131362271);
                                                         if (eighthTextView != null) {
                                                            id = 2131362298;
                                                            // The three guidelines use consecutive IDs
                                                            // 2131362298 to 2131362300 and are checked in that
                                                            // order. If several are absent, only the first in
                                                            // this order is reported.
                                                            Guideline firstGuideline = view.findViewById(2131362298);
                                                            if (firstGuideline != null) {
                                                               id = 2131362299;
                                                               Guideline secondGuideline = view.findViewById(2131362299);
                                                               if (secondGuideline != null) {
                                                                  id = 2131362300;
                                                                  Guideline thirdGuideline = view.findViewById(2131362300);
                                                                  if (thirdGuideline != null) {
                                                                     id = 2131362314;
                                                                     ConstraintLayout secondConstraintLayout = view.findViewById(2131362314);
                                                                     if (secondConstraintLayout != null) {
                                                                        id = 2131362391;
                                                                        ExpertPinInformation firstPinInformation = view.findViewById(2131362391);
                                                                        if (firstPinInformation != null) {
                                                                           id = 2131362413;
                                                                           ExpertPinInformation secondPinInformation = view.findViewById(2131362413);
                                                                           if (secondPinInformation != null) {
                                                                              // The root is cast here, after twenty-four lookups
                                                                              // have succeeded. If the view is not a
                                                                              // CoordinatorLayout, ClassCastException is thrown
                                                                              // and no missing-view message is produced, even if
                                                                              // later lookups would also fail.
                                                                              CoordinatorLayout coordinatorLayout = (CoordinatorLayout)view;
                                                                              id = 2131362582;
                                                                              LinearLayout secondLinearLayout = view.findViewById(2131362582);
                                                                              if (secondLinearLayout != null) {
                                                                                 id = 2131362618;
                                                                                 AppCompatImageView secondImageView = view.findViewById(2131362618);
                                                                                 if (secondImageView != null) {
                                                                                    // This ID comes from R.id.scrollView instead of a
                                                                                    // number literal. id is set from the same constant,
                                                                                    // so a missing scroll view is still reported by its
                                                                                    // resource name.
                                                                                    id = R.id.scrollView;
                                                                                    DisableScrollView scrollView = view.findViewById(R.id.scrollView);
                                                                                    if (scrollView != null) {
                                                                                       id = 2131362803;
                                                                                       SectorTitleLayout sectorTitleLayout = view.findViewById(2131362803);
                                                                                       if (sectorTitleLayout != null) {
                                                                                          id = 2131362861;
                                                                                          // The toolbar is required but not stored, so code
                                                                                          // that needs it after bind has to find it again
                                                                                          // under getRoot().
                                                                                          CustomToolBar toolBar = view.findViewById(2131362861);
                                                                                          if (toolBar != null) {
                                                                                             id = 2131362862;
                                                                                             AppCompatTextView ninthTextView = view.findViewById(2131362862);
                                                                                             if (ninthTextView != null) {
                                                                                                // Arguments must follow the constructor's parameter
                                                                                                // order exactly. Swapping two views of the same
                                                                                                // type, such as two text views, would still compile
                                                                                                // but fill the wrong fields.
                                                                                                return new ExpertDetailBinding(coordinatorLayout, appBarLayout, firstTextView, firstImageView, collapsingToolbarLayout, secondTextView, firstContactButton, secondContactButton, thirdTextView, firstLinearLayout, firstConstraintLayout, expertHideView, expertPicture, fourthTextView, fifthTextView, sixthTextView, seventhTextView, favoriteButton, eighthTextView, firstGuideline, secondGuideline, thirdGuideline, secondConstraintLayout, firstPinInformation, secondPinInformation, coordinatorLayout, secondLinearLayout, secondImageView, scrollView, sectorTitleLayout, toolBar, ninthTextView);
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. getResourceName maps the recorded ID to its
      // package:type/name form and throws Resources.NotFoundException if the ID is unknown.
      String resourceName = view.getResources().getResourceName(id);
      // For example, a layout lacking the app bar produces a message ending in the resource name
      // of 2131361888.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflating with parent but attachToRoot false lets LayoutInflater build layout parameters from
    * parent without adding the view. The view is added manually when attachToParent is true, so
    * parent may be null only when attachToParent is false.
    */
   public static ExpertDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(2131558590, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      // bind runs after any addView, so if it throws here, the view has already been added to
      // parent whenever attachToParent was true.
      return bind(view);
   }

   /**
    * Returns the root stored by the constructor, the same object as coordinatorLayout.
    */
   public CoordinatorLayout getRoot() {
      return this.rootView;
   }
}
