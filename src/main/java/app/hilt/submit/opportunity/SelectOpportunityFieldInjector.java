/*
 * Writes the given WinsAnalytics into a WinSelectOpportunityFragment's winsAnalytics field,
 * replacing any earlier value; a null instance throws NullPointerException.
 */
package app.hilt.submit.opportunity;

import com.capgemini.oscar.screens.wins.submit.opportunity.WinSelectOpportunityFragment;

import app.analytics.WinsAnalytics;

public final class SelectOpportunityFieldInjector {

    public static void setOpportunityState(
            WinSelectOpportunityFragment instance,
            WinsAnalytics winsAnalytics
    ) {
        instance.winsAnalytics = winsAnalytics;
    }

}
