/*
 * Assigns the analytics object straight to the fragment's field during injection.
 */
package app.perfectmatch.reason;

import app.analytics.PerfectMatchAnalytics;

public final class ReasonFragmentFieldInjector {
  public static void injectAnalytics(ReasonFragment fragment, PerfectMatchAnalytics analytics) {
    fragment.perfectMatchAnalytics = analytics;
  }
}
