/*
 * Binds the rating layout, a LinearLayout with five RatingStar children, to the fields star1
 * through star5. inflate creates the view tree detached and can add it to a parent before binding.
 * bind resolves rating_star1 to rating_star5 in order and throws a NullPointerException naming the
 * first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;
import com.capgemini.oscar.ui.image.RatingStar;

public final class RatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingStar star1;

  @NonNull
  public final RatingStar star2;

  @NonNull
  public final RatingStar star3;

  @NonNull
  public final RatingStar star4;

  @NonNull
  public final RatingStar star5;

  /**
   * Each star argument is stored in the field with the same number, so star1 is the view under
   * rating_star1.
   */
  public RatingBinding(@NonNull LinearLayout rootView, @NonNull RatingStar star1,
      @NonNull RatingStar star2, @NonNull RatingStar star3, @NonNull RatingStar star4,
      @NonNull RatingStar star5) {
    this.rootView = rootView;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.rating, parent, false);
    // Passing parent to the inflater with false only supplies layout params. When attachToParent
    // is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the exception below.
    missingId: {
      // Lookups stop at the first gap: if rating_star3 is missing, stars 4 and 5 are never
      // searched and the message ends in id/rating_star3.
      id = R.id.rating_star1;
      RatingStar star1 = rootView.findViewById(id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.rating_star2;
      RatingStar star2 = rootView.findViewById(id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.rating_star3;
      RatingStar star3 = rootView.findViewById(id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.rating_star4;
      RatingStar star4 = rootView.findViewById(id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.rating_star5;
      RatingStar star5 = rootView.findViewById(id);
      if (star5 == null) {
        break missingId;
      }

      // The root is cast only once all five stars are found; a root of another type then throws
      // ClassCastException.
      return new RatingBinding((LinearLayout) rootView, star1, star2, star3, star4, star5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
