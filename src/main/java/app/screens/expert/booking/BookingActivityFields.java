/*
 * Writes the injected locale data cache straight into the activity's dataCache field, storing the
 * value, null included, unchanged.
 */
package app.screens.expert.booking;

import app.datacache.locale.LocaleDataCache;

import com.capgemini.oscar.screens.expert.booking.BookingActivity;

/**
 * Sets the injected fields of {@link BookingActivity}.
 */
public final class BookingActivityFields {
    public static void setViewModelFactory(
        BookingActivity activity,
        LocaleDataCache dataCache) {
        activity.dataCache = dataCache;
    }
}
