package app.screens.expert.booking;

import com.capgemini.oscar.screens.expert.booking.BookingActivity;

/**
 * Injects the dependencies of {@link BookingActivity}; implemented by its component.
 */
public interface BookingActivityInjector {
  /**
   * Called at most once per activity, from BookingActivityBase.inject, once a context is
   * available.
   */
  void injectBookingActivity(BookingActivity bookingActivity);
}
