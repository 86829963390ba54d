package app.screens.expert.booking;

import app.analytics.SearchAnalytics;

/**
 * Sets the injected fields of {@link NoBookingFragment}.
 */
public final class BookingFragmentFields {
    /**
     * Writes searchAnalytics directly, so that field must not be made private.
     */
    public static void setTracker(NoBookingFragment fragment, SearchAnalytics tracker) {
        fragment.searchAnalytics = tracker;
    }
}
