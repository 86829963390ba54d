package app.screens.expert.booking;

/**
 * Injects the dependencies of {@link NoBookingFragment}; implemented by its component.
 */
public interface BookingFragmentInjector {
  /**
   * Called at most once per fragment, from BookingFragmentBase.inject, after the context wrapper
   * exists.
   */
  void injectFragment(NoBookingFragment noBookingFragment);
}
