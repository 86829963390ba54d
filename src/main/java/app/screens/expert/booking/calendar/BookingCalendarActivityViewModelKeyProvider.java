/*
 * Supplies the booking calendar activity view model's class name as a string provider, with a
 * static method for callers without an instance.
 */
package app.screens.expert.booking.calendar;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BookingCalendarActivityViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    String key = BookingCalendarActivityViewModelNames.getViewModelClassName();
    // Fails only if the name were null; the literal returned above never is, so the name is
    // returned unchanged.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
