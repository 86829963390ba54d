/*
 * Maps a layout rooted at a LinearLayout to typed fields for two groups, an image, text views, a
 * favorite button, a container, list texts, a RecyclerView and a content layout. inflate creates
 * the layout from resource 2131558620 and passes it to bind. bind looks up sixteen children by ID
 * and throws on the first one missing. The constructor keeps eleven of them plus the root, while
 * the first three text views, the AnimationView and the plain View are required but not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.oscar.ui.favorites.buttons.RippleFavoriteButton;
import com.capgemini.oscar.ui.video.AnimationView;

public final class ExpertInfoBinding implements androidx.viewbinding.ViewBinding {

   /**
    * Holds the view given to bind, cast to LinearLayout only after all sixteen lookups succeed.
    * getRoot returns it.
    */
   public final LinearLayout rootView;

   /**
    * Bound from the first lookup, 2131361884. archiveGroup comes from the sixth, 2131361891.
    */
   public final Group animationGroup;

   public final Group archiveGroup;

   public final AppCompatImageView imageView;

   /**
    * Filled from the constructor's fourthTextView argument, the lookup under 2131362086.
    */
   public final AppCompatTextView dateTextView;

   public final RippleFavoriteButton favoriteButton;

   public final LinearLayout container;

   public final AppCompatTextView listDescribe;

   public final AppCompatTextView listTitle;

   public final RecyclerView recyclerView;

   public final AppCompatTextView titleTextView;

   public final ConstraintLayout contentLayout;

   /**
    * Parameters follow bind's lookup order but the field names do not. For example, dateTextView
    * receives fourthTextView and titleTextView receives seventhTextView.
    */
   public ExpertInfoBinding(LinearLayout rootView, Group firstGroup, AppCompatTextView firstTextView, AppCompatTextView secondTextView, AnimationView animationView, View plainView, Group secondGroup, AppCompatTextView thirdTextView, AppCompatImageView imageView, AppCompatTextView fourthTextView, RippleFavoriteButton favoriteButton, LinearLayout linearLayout, AppCompatTextView fifthTextView, AppCompatTextView sixthTextView, RecyclerView recyclerView, AppCompatTextView seventhTextView, ConstraintLayout constraintLayout) {
      this.rootView = rootView;
      this.animationGroup = firstGroup;
      this.archiveGroup = secondGroup;
      this.imageView = imageView;
      this.dateTextView = fourthTextView;
      this.favoriteButton = favoriteButton;
      this.container = linearLayout;
      this.listDescribe = fifthTextView;
      this.listTitle = sixthTextView;
      this.recyclerView = recyclerView;
      this.titleTextView = seventhTextView;
      this.contentLayout = constraintLayout;
   }

   /**
    * id is set before each lookup. When one returns null, the remaining nested checks are skipped
    * and id holds the first missing view's ID for the exception below.
    */
   public static ExpertInfoBinding bind(View view) {
      int id = 2131361884;
      Group firstGroup = view.findViewById(2131361884);
      if (firstGroup != null) {
         id = 2131361885;
         AppCompatTextView firstTextView = view.findViewById(2131361885);
         if (firstTextView != null) {
            id = 2131361886;
            AppCompatTextView secondTextView = view.findViewById(2131361886);
            if (secondTextView != null) {
               id = 2131361887;
               AnimationView animationView = view.findViewById(2131361887);
               if (animationView != null) {
                  id = 2131361890;
                  // Looked up as a plain View, so any view type under 2131361890 passes this
                  // check. Only its presence matters, since the constructor does not store it.
                  View plainView = view.findViewById(2131361890);
                  if (plainView != null) {
                     id = 2131361891;
                     Group secondGroup = view.findViewById(2131361891);
                     if (secondGroup != null) {
                        id = 2131361892;
                        AppCompatTextView thirdTextView = view.findViewById(2131361892);
                        if (thirdTextView != null) {
                           id = 2131361913;
                           AppCompatImageView imageView = view.findViewById(2131361913);
                           if (imageView != null) {
                              id = 2131362086;
                              AppCompatTextView fourthTextView = view.findViewById(2131362086);
                              if (fourthTextView != null) {
                                 id = 2131362243;
                                 // 2131362243 is also the favorite button ID in
                                 // ExpertDetailBinding. Lookups search only the given tree, so the
                                 // two layouts do not interfere.
                                 RippleFavoriteButton favoriteButton = view.findViewById(2131362243);
                                 if (favoriteButton != null) {
                                    id = 2131362265;
                                    LinearLayout linearLayout = view.findViewById(2131362265);
                                    if (linearLayout != null) {
                                       id = 2131362406;
                                       AppCompatTextView fifthTextView = view.findViewById(2131362406);
                                       if (fifthTextView != null) {
                                          id = 2131362408;
                                          AppCompatTextView sixthTextView = view.findViewById(2131362408);
                                          if (sixthTextView != null) {
                                             id = 2131362628;
                                             // The same ID, 2131362628, is looked up as a
                                             // RecyclerView in IndicatorListBinding too.
                                             RecyclerView recyclerView = view.findViewById(2131362628);
                                             if (recyclerView != null) {
                                                id = 2131362857;
                                                AppCompatTextView seventhTextView = view.findViewById(2131362857);
                                                if (seventhTextView != null) {
                                                   id = 2131362863;
                                                   ConstraintLayout constraintLayout = view.findViewById(2131362863);
                                                   if (constraintLayout != null) {
                                                      // The LinearLayout cast happens only here, after
                                                      // every lookup. A root of another type throws
                                                      // ClassCastException instead of the missing-view
                                                      // exception.
                                                      return new ExpertInfoBinding((LinearLayout)view, firstGroup, firstTextView, secondTextView, animationView, plainView, secondGroup, thirdTextView, imageView, fourthTextView, favoriteButton, linearLayout, fifthTextView, sixthTextView, recyclerView, seventhTextView, constraintLayout);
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

      // id holds the first ID whose lookup returned null, for example 2131361887 when the
      // AnimationView is absent. getResourceName turns it into a readable name for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ExpertInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // parent is passed with attachToRoot false, so the inflater can build layout parameters from
      // it without adding the view. Adding is left to the check below.
      View view = inflater.inflate(2131558620, parent, false);
      if (attachToParent) {
         // Requires a non-null parent whenever attachToParent is true.
         parent.addView(view);
      }

      // Children are bound after the optional addView, so a missing child throws with the view
      // already attached.
      return bind(view);
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }
}
