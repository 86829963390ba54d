/*
 * Binds a layout rooted at a LinearLayout that holds two text views, two image views and a Logo.
 * inflate creates it from resource 2131558756 and calls bind. bind requires all five children by
 * ID and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.capgemini.oscar.ui.image.Logo;

/**
 * Keeps the two text views and the root.
 */
public final class LogoHeaderBinding implements androidx.viewbinding.ViewBinding {

   public final AppCompatTextView dateTextView;

   public final AppCompatTextView durationTextView;

   private final LinearLayout rootView;

   /**
    * The two image views and the Logo are accepted but not stored, so no field exposes them after
    * bind.
    */
   public LogoHeaderBinding(LinearLayout linearLayout, AppCompatTextView firstTextView, AppCompatTextView secondTextView, AppCompatImageView firstImageView, AppCompatImageView secondImageView, Logo logo) {
      this.dateTextView = firstTextView;
      this.durationTextView = secondTextView;
      this.rootView = linearLayout;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * id tracks the lookup in progress. When one returns null, the nested checks fall through and
    * id names that view, so a missing Logo is reported by the resource name of 2131362908.
    */
   public static LogoHeaderBinding bind(View view) {
      int id = 2131362086;
      AppCompatTextView firstTextView = view.findViewById(2131362086);
      if (firstTextView != null) {
         id = 2131362140;
         AppCompatTextView secondTextView = view.findViewById(2131362140);
         if (secondTextView != null) {
            id = 2131362323;
            AppCompatImageView firstImageView = view.findViewById(2131362323);
            if (firstImageView != null) {
               id = 2131362326;
               AppCompatImageView secondImageView = view.findViewById(2131362326);
               if (secondImageView != null) {
                  id = 2131362908;
                  Logo logo = view.findViewById(2131362908);
                  if (logo != null) {
                     // The LinearLayout cast runs only after all five lookups pass.
                     return new LogoHeaderBinding((LinearLayout)view, firstTextView, secondTextView, firstImageView, secondImageView, logo);
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static LogoHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The layout is inflated against parent without attaching, which lets the inflater take
      // layout parameters from parent. Attachment is done just below when requested, and parent
      // must then be non-null.
      View view = inflater.inflate(2131558756, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

}
