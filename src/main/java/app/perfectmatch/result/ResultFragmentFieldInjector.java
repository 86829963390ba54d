/*
 * Assigns the analytics object directly to the fragment's field during injection.
 */
package app.perfectmatch.result;

import app.analytics.PerfectMatchAnalytics;

public final class ResultFragmentFieldInjector {
  public static void injectAnalytics(PerfectMatchResultFragment fragment, PerfectMatchAnalytics analytics) {
    fragment.perfectMatchAnalytics = analytics;
  }
}
