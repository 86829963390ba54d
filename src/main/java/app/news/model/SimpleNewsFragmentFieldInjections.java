/*
 * Assigns a SectorItems value to a SimpleNewsFragment's sectorConverter field and a UserManager
 * value to its userManager field, each by a direct write without checks.
 */
package app.news.model;

import app.converters.SectorItems;
import app.core.ui.UserManager;

public final class SimpleNewsFragmentFieldInjections {
    public static void setSectorItems(SimpleNewsFragment target, SectorItems value) {
        target.sectorConverter = value;
    }

    public static void setUserManager(SimpleNewsFragment target, UserManager value) {
        target.userManager = value;
    }
}
