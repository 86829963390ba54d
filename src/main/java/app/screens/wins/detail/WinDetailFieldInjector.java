/*
 * Static setter that assigns the given WinsAnalytics to a WinDetailFragment's winsAnalytics field,
 * unchecked.
 */
package app.screens.wins.detail;

import app.analytics.WinsAnalytics;

public final class WinDetailFieldInjector {

    public static void setViewModelProvider(WinDetailFragment fragment,
                                            WinsAnalytics winsAnalytics) {

        fragment.winsAnalytics = winsAnalytics;
    }
}
