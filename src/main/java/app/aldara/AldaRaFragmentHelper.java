/*
 * Static setter that writes the given OfferAnalytics into a ClientSuccessStoryFragment's
 * offersAnalytics field.
 */
package app.aldara;

import app.analytics.OfferAnalytics;

public final class AldaRaFragmentHelper {
  public static void setFactory(ClientSuccessStoryFragment instance, OfferAnalytics factory) {
    instance.offersAnalytics = factory;
  }
}
