package app.perfectmatch.noresult;

import app.analytics.PerfectMatchAnalytics;

/**
 * Sets the analytics dependency on the fragment.
 */
public final class PmFragmentInjector {
  /**
   * Overwrites the field on every call, and a null argument is stored as is.
   */
  public static void injectViewModel(NoResultFragment noResultFragment, PerfectMatchAnalytics perfectMatchAnalytics) {
    noResultFragment.perfectMatchAnalytics = perfectMatchAnalytics;
  }
}
