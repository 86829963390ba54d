/*
 * Supplies the booking view model's class name as a string provider; the static method serves
 * callers that do not hold an instance.
 */
package app.screens.expert.booking;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BookingViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    String key = BookingViewModelNames.getViewModelClassName();
    // Fails if the name were null; the literal returned above is never null, so the name passes
    // through.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
