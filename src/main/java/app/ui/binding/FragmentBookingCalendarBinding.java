/*
 * Finds the five views of the fragment_booking_calendar layout under a LinearLayout root and holds
 * them as fields. inflate always inflates unattached, adds the root to parent only on request, and
 * then hands it to bind. bind looks the views up in a fixed order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.capgemini.oscar.R;

/**
 * Binds the fragment_booking_calendar layout: the selected day's texts, the slot list and the
 * no-slot notice.
 */
public final class FragmentBookingCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dayLabel;

  @NonNull
  public final AppCompatTextView dayNumber;

  @NonNull
  public final AppCompatTextView monthTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView uiNoDayAvailable;

  public FragmentBookingCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dayLabel, @NonNull AppCompatTextView dayNumber,
      @NonNull AppCompatTextView monthTextView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView uiNoDayAvailable) {
    this.rootView = rootView;
    this.dayLabel = dayLabel;
    this.dayNumber = dayNumber;
    this.monthTextView = monthTextView;
    this.recyclerView = recyclerView;
    this.uiNoDayAvailable = uiNoDayAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingCalendarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_booking_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup sets id first, so a break leaves id at the view that was not
    // found. For example, a layout lacking both monthTextView and recyclerView reports
    // monthTextView, since it is checked earlier.
    missingId: {
      id = R.id.dayLabel;
      AppCompatTextView dayLabel = rootView.findViewById(id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.dayNumber;
      AppCompatTextView dayNumber = rootView.findViewById(id);
      if (dayNumber == null) {
        break missingId;
      }

      id = R.id.monthTextView;
      AppCompatTextView monthTextView = rootView.findViewById(id);
      if (monthTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.uiNoDayAvailable;
      AppCompatTextView uiNoDayAvailable = rootView.findViewById(id);
      if (uiNoDayAvailable == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type fails this cast with ClassCastException,
      // and only after all five lookups have succeeded.
      return new FragmentBookingCalendarBinding((LinearLayout) rootView, dayLabel, dayNumber,
          monthTextView, recyclerView, uiNoDayAvailable);
    }
    // Reached only through a break, and the message carries the resource name of the missing
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
