/*
 * Static setters that write the given OfferAnalytics and UserManager straight into a
 * CoverFragment's offersAnalytics and userManager fields.
 */
package app.cover;

import app.core.ui.UserManager;
import app.analytics.OfferAnalytics;

public final class CoverFragmentHelper {
  public static void setFactory(CoverFragment instance, OfferAnalytics factory) {
    instance.offersAnalytics = factory;
  }

  public static void setViewModelKeys(CoverFragment instance, UserManager viewModelKeys) {
    instance.userManager = viewModelKeys;
  }
}
