package app.offer.story;

import app.core.ui.UserManager;

import app.analytics.PerfectMatchAnalytics;

public final class OfferFieldInjections {
    /**
     * Direct field writes need these OfferStoryFragment fields visible within this package.
     */
    public static void setPerfectMatchAnalytics(OfferStoryFragment target, PerfectMatchAnalytics value) {
        target.perfectMatchAnalytics = value;
    }

    public static void setTracker(OfferStoryFragment target, UserManager value) {
        target.tracker = value;
    }
}
