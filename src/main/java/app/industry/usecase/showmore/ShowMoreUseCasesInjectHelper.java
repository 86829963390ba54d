/*
 * Holds one static setter that stores an IndustryAnalytics straight into ShowMoreUseCaseFragment's
 * industriesAnalytics field.
 */
package app.industry.usecase.showmore;

import app.analytics.IndustryAnalytics;

/**
 * Sets the injected fields of {@link ShowMoreUseCaseFragment}.
 */
public final class ShowMoreUseCasesInjectHelper {

  public static void setShowMoreNavigator(ShowMoreUseCaseFragment fragment,
      IndustryAnalytics industriesAnalytics) {
    fragment.industriesAnalytics = industriesAnalytics;
  }

}
