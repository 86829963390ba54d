package app.industry.usecase.showmore;

import app.analytics.IndustryAnalytics;

/**
 * Sets the injected fields of {@link ShowMoreUseCasesFragment}.
 */
public final class ShowMoreUseCasesInjectHelper {

  /**
   * Assigns only industriesAnalytics on the fragment; no other field is touched.
   */
  public static void setShowMoreNavigator(ShowMoreUseCasesFragment fragment,
      IndustryAnalytics industriesAnalytics) {
    fragment.industriesAnalytics = industriesAnalytics;
  }

}
