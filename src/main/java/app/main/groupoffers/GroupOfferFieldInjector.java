/*
 * Static setters that write dependencies straight into GroupOfferFragment fields: the navigator
 * goes into containerNavigation and the UserManager into userManager.
 */
package app.main.groupoffers;

import app.core.ui.UserManager;
import app.offer.suboffer.OfferNavigator;

public final class GroupOfferFieldInjector {
    public static void setViewModelFactory(GroupOfferFragment container, OfferNavigator containerNavigation) {
        container.containerNavigation = containerNavigation;
    }

    public static void setEventTracker(GroupOfferFragment container, UserManager userManager) {
        container.userManager = userManager;
    }
}
