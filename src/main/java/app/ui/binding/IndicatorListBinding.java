/*
 * Gives typed access to an indicator, a RecyclerView and two text views inside a layout rooted at
 * a ConstraintLayout. bind looks up five children by ID in a fixed order, stops at the first one
 * missing, and otherwise passes them all to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.oscar.ui.indicator.RecyclerViewIndicator;

/**
 * Stores four views and the ConstraintLayout root. The image view is required by bind but not
 * kept, and there is no inflate.
 */
public final class IndicatorListBinding implements androidx.viewbinding.ViewBinding {

   /**
    * Bound from the first lookup, 2131362351. If it is missing, no later lookup runs.
    */
   public final RecyclerViewIndicator indicator;

   public final RecyclerView recyclerView;

   public final AppCompatTextView sectionTitle;

   public final AppCompatTextView secondText;

   /**
    * Private, unlike the view fields, so the root is reached only through getRoot.
    */
   private final ConstraintLayout rootView;

   public IndicatorListBinding(ConstraintLayout constraintLayout, RecyclerViewIndicator indicator, RecyclerView recyclerView, AppCompatImageView imageView, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
      this.indicator = indicator;
      this.recyclerView = recyclerView;
      this.sectionTitle = firstTextView;
      this.secondText = secondTextView;
      this.rootView = constraintLayout;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * Each step records its ID in id before the lookup. On the first null, control skips to the
    * exception with that ID, so for example a missing recycler view reports 2131362628 by resource
    * name.
    */
   public static IndicatorListBinding bind(View view) {
      int id = 2131362351;
      RecyclerViewIndicator indicator = view.findViewById(2131362351);
      if (indicator != null) {
         id = 2131362628;
         RecyclerView recyclerView = view.findViewById(2131362628);
         if (recyclerView != null) {
            id = 2131362696;
            AppCompatImageView imageView = view.findViewById(2131362696);
            if (imageView != null) {
               id = 2131362698;
               AppCompatTextView firstTextView = view.findViewById(2131362698);
               if (firstTextView != null) {
                  id = 2131362770;
                  AppCompatTextView secondTextView = view.findViewById(2131362770);
                  if (secondTextView != null) {
                     // The cast to ConstraintLayout happens after all five lookups. Any other root
                     // type throws ClassCastException.
                     return new IndicatorListBinding((ConstraintLayout)view, indicator, recyclerView, imageView, firstTextView, secondTextView);
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

}
