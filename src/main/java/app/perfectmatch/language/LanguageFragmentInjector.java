package app.perfectmatch.language;

import app.analytics.PerfectMatchAnalytics;

/**
 * Sets the analytics dependency on the fragment.
 */
public final class LanguageFragmentInjector {
  /**
   * Overwrites the field on every call, and a null argument is stored as is.
   */
  public static void injectViewModel(LanguageFragment languageFragment, PerfectMatchAnalytics analytics) {
    languageFragment.perfectMatchAnalytics = analytics;
  }
}
