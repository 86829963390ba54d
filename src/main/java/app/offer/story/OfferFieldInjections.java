package app.offer.story;

import app.core.ui.UserManager;

import app.analytics.PerfectMatchAnalytics;

public final class OfferFieldInjections {
    /**
     * Direct field writes need these OfferFragment fields visible within this package.
     */
    public static void setPerfectMatchAnalytics(OfferFragment target, PerfectMatchAnalytics value) {
        target.perfectMatchAnalytics = value;
    }

    public static void setTracker(OfferFragment target, UserManager value) {
        target.tracker = value;
    }
}
