/*
 * Static helpers that each write one dependency directly into the given LandeVioFragment's field;
 * a null argument is stored as is.
 */
package app.landevio;

import app.analytics.IndustryAnalytics;
import app.core.ui.UserManager;

public final class LandeVioInjections {
    public static void assignIndustryAnalytics(LandeVioFragment injectedClass,
            IndustryAnalytics industryAnalytics) {
        injectedClass.industryAnalytics = industryAnalytics;
    }

    public static void assignUserManager(LandeVioFragment injectedClass,
            UserManager userManager) {
        injectedClass.userManager = userManager;
    }
}
