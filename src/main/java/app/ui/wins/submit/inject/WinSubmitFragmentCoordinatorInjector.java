/*
 * Stores the given WinsAnalytics in the fragment's winsAnalytics field as passed; a second call
 * overwrites the first value.
 */
package app.ui.wins.submit.inject;

import com.capgemini.oscar.screens.wins.submit.WinSubmitFragment;

import app.analytics.WinsAnalytics;

public final class WinSubmitFragmentCoordinatorInjector {

    public static void injectCoordinator(WinSubmitFragment fragment,
                                         WinsAnalytics coordinator) {
        fragment.winsAnalytics = coordinator;
    }
}
