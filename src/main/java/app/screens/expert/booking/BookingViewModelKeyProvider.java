package app.screens.expert.booking;

import dagger.internal.Preconditions;

public final class BookingViewModelKeyProvider implements h.a.a {
  public static String getViewModelKey() {
    String key = BookingViewModelNames.getViewModelClassName();
    // Fails at once if the key is null instead of handing a null value to callers.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
