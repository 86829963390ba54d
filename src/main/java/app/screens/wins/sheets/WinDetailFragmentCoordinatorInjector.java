/*
 * Assigns the given WinsAnalytics to the DescriptionSheet analytics field unchanged; a second call
 * replaces the first value.
 */
package app.screens.wins.sheets;

import app.analytics.WinsAnalytics;

// setter injection
public final class WinDetailFragmentCoordinatorInjector {

    public static void injectCoordinator(DescriptionSheet fragment,
                                         WinsAnalytics coordinator) {
        fragment.analytics = coordinator;
    }
}
