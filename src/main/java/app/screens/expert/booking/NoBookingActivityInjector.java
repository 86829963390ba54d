package app.screens.expert.booking;

import com.capgemini.oscar.screens.expert.booking.NoBookingActivity;

/**
 * Injects the dependencies of {@link NoBookingActivity}; implemented by its component.
 */
public interface NoBookingActivityInjector {
  /**
   * Called at most once per activity, from NoBookingActivityBase.inject, once a context is
   * available.
   */
  void injectNoBookingActivity(NoBookingActivity noBookingActivity);
}
