package app.screens.expert.booking.calendar.options;

/**
 * Injects the dependencies of {@link BottomSheetAppointment}; implemented by its component.
 */
public interface BookingOptionsInjector {
  /**
   * Called at most once per dialog, from BookingOptionsFragmentBase.inject, after the context
   * wrapper exists.
   */
  void injectOptions(BottomSheetAppointment options);
}
