package app.perfectmatch.group;

import app.analytics.PerfectMatchAnalytics;

/**
 * Sets the analytics dependency on the fragment.
 */
public final class OfferFragmentInjector {
  /**
   * Overwrites the field on every call, and a null argument is stored as is.
   */
  public static void injectViewModel(GroupOfferFragment groupOfferFragment, PerfectMatchAnalytics perfectMatchAnalytics) {
    groupOfferFragment.perfectMatchAnalytics = perfectMatchAnalytics;
  }
}
