/*
 * Stores the given UserManager, null included, in the SectorChangeView's userManager field exactly
 * as passed.
 */
package app.ui.sectors;

import com.capgemini.oscar.ui.sectors.SectorChangeView;

import app.core.ui.UserManager;

public final class SectorInjector {
    public static void injectStore(SectorChangeView target, UserManager userManager) {
        target.userManager = userManager;
    }
}
