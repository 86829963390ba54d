/*
 * Writes injected values straight into the bottom sheet's fields. The locale data cache goes to
 * dataCache and the open-dates generator goes to dateGenerator, and each is stored unchanged, null
 * included.
 */
package app.screens.expert.booking.calendar.options;

import app.datacache.locale.LocaleDataCache;
import app.ui.util.OpenDatesGenerator;

/**
 * Sets the injected fields of {@link BottomSheetAppointment}.
 */
public final class BookingOptionsFields {
    public static void setViewModelFactory(
        BottomSheetAppointment fragment,
        LocaleDataCache factory) {
        fragment.dataCache = factory;
    }

    public static void setAnalyticsTracker(
        BottomSheetAppointment fragment,
        OpenDatesGenerator sessionAnalyticTracker) {
        fragment.dateGenerator = sessionAnalyticTracker;
    }
}
