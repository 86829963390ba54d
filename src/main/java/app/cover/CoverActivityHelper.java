/*
 * Static setter that stores the given OfferAnalytics in a CoverActivity's offersAnalytics field.
 */
package app.cover;

import app.analytics.OfferAnalytics;

import com.capgemini.oscar.screens.cover.CoverActivity;

public final class CoverActivityHelper {
  public static void setFactory(CoverActivity instance, OfferAnalytics factory) {
    instance.offersAnalytics = factory;
  }
}
