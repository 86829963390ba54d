package app.industry.usecase;

import app.analytics.IndustryAnalytics;

/**
 * Sets the injected fields of {@link IndustryUseCaseFragment}.
 */
public final class IndustryUseCaseInjectHelper {

  /**
   * Assigns only industriesAnalytics; nothing else on the fragment changes.
   */
  public static void setNavigator(IndustryUseCaseFragment fragment,
      IndustryAnalytics industriesAnalytics) {
    fragment.industriesAnalytics = industriesAnalytics;
  }

}
