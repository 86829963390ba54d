package app.screens.expert.booking.calendar;

/**
 * Injects the dependencies of {@link BookingCalendarFragment}; implemented by its component.
 */
public interface BookingCalendarFragmentInjector {
  /**
   * Called at most once per fragment, from BookingCalendarFragmentBase.inject, after the context
   * wrapper exists.
   */
  void injectBookingCalendarFragment(BookingCalendarFragment bookingCalendarFragment);
}
