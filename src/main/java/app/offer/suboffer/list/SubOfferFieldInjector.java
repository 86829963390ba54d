/*
 * Static setters that write dependencies into SubOfferFragment fields: the OfferAnalytics goes
 * into offersAnalytics and the UserManager into userManager.
 */
package app.offer.suboffer.list;

import app.analytics.OfferAnalytics;
import app.core.ui.UserManager;

public final class SubOfferFieldInjector {
	public static void setRepository(SubOfferFragment container, OfferAnalytics offersAnalytics) {
		container.offersAnalytics = offersAnalytics;
	}

	public static void setTracker(SubOfferFragment container, UserManager userManager) {
		container.userManager = userManager;
	}
}
