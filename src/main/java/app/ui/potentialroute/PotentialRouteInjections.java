/*
 * Static setters that write an IndustryAnalytics and a UserManager into the matching
 * PotentialRouteFragment fields, assigning each argument as-is, null included.
 */
package app.ui.potentialroute;

import app.core.ui.UserManager;
import app.analytics.IndustryAnalytics;

public final class PotentialRouteInjections {
    public static void setPrimaryDependency(PotentialRouteFragment potentialRouteFragment, IndustryAnalytics industryAnalytics) {
        potentialRouteFragment.industryAnalytics = industryAnalytics;
    }

    public static void setSecondaryDependency(PotentialRouteFragment potentialRouteFragment, UserManager userManager) {
        potentialRouteFragment.userManager = userManager;
    }
}
