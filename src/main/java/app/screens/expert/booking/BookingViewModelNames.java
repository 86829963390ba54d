package app.screens.expert.booking;

/**
 * Provides the class name of the booking view model.
 */
public final class BookingViewModelNames {
  /**
   * Must match the view model's fully qualified name; renaming or moving that class means changing
   * this string.
   */
  public static String getViewModelClassName() {
    return "com.capgemini.oscar.screens.expert.booking.BookingViewModel";
  }
}
