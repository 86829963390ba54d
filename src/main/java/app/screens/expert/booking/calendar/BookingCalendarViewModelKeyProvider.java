/*
 * Supplies the booking calendar view model's class name as a string provider; the static method
 * serves callers that hold no instance.
 */
package app.screens.expert.booking.calendar;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BookingCalendarViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    String key = BookingCalendarViewModelNames.getViewModelClassName();
    // Fails if the name were null; the literal returned above is never null, so the name passes
    // straight through.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
