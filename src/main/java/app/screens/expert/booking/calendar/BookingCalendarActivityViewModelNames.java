package app.screens.expert.booking.calendar;

/**
 * Provides the class name of the booking calendar activity view model.
 */
public final class BookingCalendarActivityViewModelNames {
  /**
   * Must match the view model's fully qualified name; renaming or moving that class means changing
   * this string.
   */
  public static String getViewModelClassName() {
    return "com.capgemini.oscar.screens.expert.booking.calendar.BookingCalendarActivityViewModel";
  }
}
