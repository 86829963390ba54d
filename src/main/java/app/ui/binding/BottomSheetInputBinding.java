/*
 * Holds typed references to four child views of a layout whose root is a CoordinatorLayout, so
 * callers reach them without repeated lookups. inflate creates the layout from resource 2131558450
 * and passes it to bind. bind finds the children by ID and builds the instance, or throws as soon
 * as one is absent. getRoot returns the view that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.capgemini.oscar.ui.inputs.BottomSheetEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetInputBinding implements androidx.viewbinding.ViewBinding {

   public final CoordinatorLayout rootView;

   public final AppCompatTextView titleText;

   public final BottomSheetEditText folderNameEditText;

   public final TextInputLayout folderNameInputLayout;

   public final AppCompatTextView footerText;

   public BottomSheetInputBinding(CoordinatorLayout rootView, AppCompatTextView firstTextView, BottomSheetEditText editText, TextInputLayout textInputLayout, AppCompatTextView secondTextView) {
      this.rootView = rootView;
      this.titleText = firstTextView;
      this.folderNameEditText = editText;
      this.folderNameInputLayout = textInputLayout;
      this.footerText = secondTextView;
   }

   /**
    * id is updated before each lookup. When a lookup returns null, the nested checks fall through
    * with id still holding that view's ID, so the first missing view is the one reported.
    */
   public static BottomSheetInputBinding bind(View view) {
      int id = 2131362020;
      AppCompatTextView firstTextView = view.findViewById(2131362020);
      if (firstTextView != null) {
         id = 2131362267;
         BottomSheetEditText editText = view.findViewById(2131362267);
         if (editText != null) {
            id = 2131362268;
            TextInputLayout textInputLayout = view.findViewById(2131362268);
            if (textInputLayout != null) {
               id = 2131362770;
               AppCompatTextView secondTextView = view.findViewById(2131362770);
               if (secondTextView != null) {
                  // The cast throws ClassCastException if the given view is not a
                  // CoordinatorLayout. It is reached only after all four lookups succeed.
                  return new BottomSheetInputBinding((CoordinatorLayout)view, firstTextView, editText, textInputLayout, secondTextView);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static BottomSheetInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot false lets LayoutInflater take layout parameters from
      // parent without adding the view. Adding happens just below, and parent must be non-null
      // when attachToParent is true.
      View view = inflater.inflate(2131558450, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public CoordinatorLayout getRoot() {
      return this.rootView;
   }
}
