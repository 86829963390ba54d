package app.perfectmatch.client.ui;

import app.analytics.PerfectMatchAnalytics;

/**
 * Sets the analytics dependency on the fragment.
 */
public final class ClientFragmentInjector {
  /**
   * Overwrites the field on every call, and a null argument is stored as is.
   */
  public static void injectViewModel(ClientFragment clientFragment, PerfectMatchAnalytics analytics) {
    clientFragment.perfectMatchAnalytics = analytics;
  }
}
