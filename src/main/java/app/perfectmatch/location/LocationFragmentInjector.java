package app.perfectmatch.location;

import app.analytics.PerfectMatchAnalytics;

/**
 * Sets the analytics dependency on the fragment.
 */
public final class LocationFragmentInjector {
  /**
   * Overwrites the field on every call, and a null argument is stored as is.
   */
  public static void injectViewModel(LocationFragment locationFragment, PerfectMatchAnalytics analytics) {
    locationFragment.perfectMatchAnalytics = analytics;
  }
}
