/*
 * Writes the given analytics object straight into the activity's field; a null argument is stored
 * unchanged.
 */
package app.perfectmatch;

import com.capgemini.oscar.screens.perfect_match.PerfectMatchActivity;

import app.analytics.PerfectMatchAnalytics;

public final class PerfectMatchInjections {
    public static void assignAnalytics(PerfectMatchActivity injectedClass,
            PerfectMatchAnalytics analytics) {
        injectedClass.analytics = analytics;
    }
}
