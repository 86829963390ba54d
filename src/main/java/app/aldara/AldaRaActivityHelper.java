/*
 * Static setter that writes the given OfferAnalytics into a ClientSuccessStoryActivity's
 * offersAnalytics field, with no null check.
 */
package app.aldara;

import app.analytics.OfferAnalytics;

import com.capgemini.oscar.screens.css.ClientSuccessStoryActivity;

public final class AldaRaActivityHelper {
  public static void setFactory(ClientSuccessStoryActivity instance, OfferAnalytics factory) {
    instance.offersAnalytics = factory;
  }
}
