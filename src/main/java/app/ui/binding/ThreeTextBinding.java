/*
 * Gives typed access to three text views inside a layout. bind looks them up by ID in order and
 * throws on the first one missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Offers only bind, with no inflate. The ConstraintLayout root is checked by the cast.
 */
public final class ThreeTextBinding implements androidx.viewbinding.ViewBinding {

   /**
    * Bound from 2131361913, which ExpertInfoBinding looks up as an image view. The generic lookup
    * casts to AppCompatTextView here, so the view under that ID must be of that type in this
    * layout.
    */
   public final AppCompatTextView backButton;

   public final AppCompatTextView newsTitleTextView;

   public final AppCompatTextView subtitleTextView;

   private final ConstraintLayout rootView;

   public ThreeTextBinding(ConstraintLayout constraintLayout, AppCompatTextView firstTextView, AppCompatTextView secondTextView, AppCompatTextView thirdTextView) {
      this.backButton = firstTextView;
      this.newsTitleTextView = secondTextView;
      this.subtitleTextView = thirdTextView;
      this.rootView = constraintLayout;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * id is updated before each lookup so the exception names the first missing ID, for example
    * 2131362526 if the second text view is absent.
    */
   public static ThreeTextBinding bind(View view) {
      int id = 2131361913;
      AppCompatTextView firstTextView = view.findViewById(2131361913);
      if (firstTextView != null) {
         id = 2131362526;
         AppCompatTextView secondTextView = view.findViewById(2131362526);
         if (secondTextView != null) {
            id = 2131362778;
            AppCompatTextView thirdTextView = view.findViewById(2131362778);
            if (thirdTextView != null) {
               return new ThreeTextBinding((ConstraintLayout)view, firstTextView, secondTextView, thirdTextView);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

}
