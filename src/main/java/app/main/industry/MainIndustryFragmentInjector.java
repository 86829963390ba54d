/*
 * Writes an IndustryAnalytics instance into an IndustryFragment's industryAnalytics field,
 * replacing any earlier value.
 */
package app.main.industry;

import app.analytics.IndustryAnalytics;

public final class MainIndustryFragmentInjector {
  public static void setViewModelDependency(IndustryFragment instance,
      IndustryAnalytics industryAnalytics) {
    instance.industryAnalytics = industryAnalytics;
  }
}
