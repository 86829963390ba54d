/*
 * Binds a layout rooted at a FrameLayout to typed fields for a describe label, an Image, a title,
 * a MultiSectorView and a third text view. bind finds seven children by ID, failing on the first
 * one absent, and passes them all to the constructor, which drops the ConstraintLayout and the
 * LogoUniverse. There is no inflate, so callers inflate the layout themselves and pass its root to
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.capgemini.oscar.ui.image.Image;
import com.capgemini.oscar.ui.image.LogoUniverse;
import com.capgemini.oscar.ui.sectors.MultiSectorView;
import com.capgemini.oscar.R;

public final class SectorCardBinding2 implements androidx.viewbinding.ViewBinding {
   public final FrameLayout rootView;

   public final AppCompatTextView describeLabel;

   public final Image image;

   public final AppCompatTextView industryTitle;

   public final MultiSectorView sectorView;

   public final AppCompatTextView tertiaryText;

   /**
    * Parameters follow bind's lookup order: describeLabel takes the first text view, industryTitle
    * the second and tertiaryText the third.
    */
   public SectorCardBinding2(FrameLayout rootView, ConstraintLayout constraintLayout, AppCompatTextView firstTextView, LogoUniverse logoUniverse, Image image, AppCompatTextView secondTextView, MultiSectorView multiSectorView, AppCompatTextView thirdTextView) {
      this.rootView = rootView;
      this.describeLabel = firstTextView;
      this.image = image;
      this.industryTitle = secondTextView;
      this.sectorView = multiSectorView;
      this.tertiaryText = thirdTextView;
   }

   public static SectorCardBinding2 bind(View view) {
      // Each step stores its ID in id first, so the exception below names the first view whose
      // lookup returned null.
      int id = 2131362041;
      ConstraintLayout constraintLayout = view.findViewById(2131362041);
      if (constraintLayout != null) {
         id = 2131362103;
         AppCompatTextView firstTextView = view.findViewById(2131362103);
         if (firstTextView != null) {
            // This ID comes from R.id.icon instead of a number literal. id is set from the same
            // constant, so a missing icon is still reported by its resource name.
            id = R.id.icon;
            LogoUniverse logoUniverse = view.findViewById(R.id.icon);
            if (logoUniverse != null) {
               id = 2131362344;
               Image image = view.findViewById(2131362344);
               if (image != null) {
                  id = 2131362358;
                  AppCompatTextView secondTextView = view.findViewById(2131362358);
                  if (secondTextView != null) {
                     id = 2131362703;
                     MultiSectorView multiSectorView = view.findViewById(2131362703);
                     if (multiSectorView != null) {
                        id = 2131362883;
                        AppCompatTextView thirdTextView = view.findViewById(2131362883);
                        if (thirdTextView != null) {
                           // The FrameLayout cast runs only once all seven lookups succeed.
                           return new SectorCardBinding2((FrameLayout)view, constraintLayout, firstTextView, logoUniverse, image, secondTextView, multiSectorView, thirdTextView);
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public FrameLayout getRoot() {
      return this.rootView;
   }
}
