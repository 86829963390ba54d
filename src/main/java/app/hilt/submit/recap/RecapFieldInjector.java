/*
 * Stores the given WinsAnalytics in the fragment's field named analytics, not winsAnalytics as the
 * other field injectors use.
 */
package app.hilt.submit.recap;

import com.capgemini.oscar.screens.wins.submit.recap.WinOpportunityRecapFragment;

import app.analytics.WinsAnalytics;

public final class RecapFieldInjector {

    public static void setRecapState(
            WinOpportunityRecapFragment instance,
            WinsAnalytics winsAnalytics
    ) {
        instance.analytics = winsAnalytics;
    }

}
