/*
 * Assigns the analytics object directly to the fragment's field during injection.
 */
package app.perfectmatch.suboffer;

import app.analytics.PerfectMatchAnalytics;

public final class SubOfferFragmentFieldInjector {
  public static void injectAnalytics(SubOfferFragment fragment, PerfectMatchAnalytics analytics) {
    fragment.perfectMatchAnalytics = analytics;
  }
}
