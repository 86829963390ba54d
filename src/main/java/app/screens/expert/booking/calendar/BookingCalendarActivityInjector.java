package app.screens.expert.booking.calendar;

import com.capgemini.oscar.screens.expert.booking.calendar.BookingCalendarActivity;

/**
 * Injects the dependencies of {@link BookingCalendarActivity}; implemented by its component.
 */
public interface BookingCalendarActivityInjector {
  /**
   * Called at most once per activity, from BookingCalendarActivityBase.inject, once a context is
   * available.
   */
  void injectBookingCalendarActivity(BookingCalendarActivity bookingCalendarActivity);
}
