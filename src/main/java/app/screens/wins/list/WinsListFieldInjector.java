/*
 * Static setter that stores the given WinsAnalytics in a WinsListActivity's winsAnalytics field,
 * with no null check.
 */
package app.screens.wins.list;

import com.capgemini.oscar.screens.wins.list.WinsListActivity;

import app.analytics.WinsAnalytics;

public final class WinsListFieldInjector {

    public static void setViewModelProvider(WinsListActivity activity, WinsAnalytics winsAnalytics) {
        activity.winsAnalytics = winsAnalytics;
    }

}
