/*
 * Static setters, one per dependency, that assign perfect-match analytics, search analytics and
 * the user manager straight into a ShowMoreFragment's fields. None of them checks for null, and
 * each touches only its own field, so the call order does not matter.
 */
package app.search.showmore;

import app.core.ui.UserManager;
import app.analytics.PerfectMatchAnalytics;
import app.analytics.SearchAnalytics;

public final class ShowMoreFieldInjector {
  public static void setPerfectMatchAnalytics(ShowMoreFragment comp,
      PerfectMatchAnalytics perfectMatchAnalytics) {
    comp.perfectMatchAnalytics = perfectMatchAnalytics;
  }

  public static void setSearchAnalytics(ShowMoreFragment comp, SearchAnalytics searchAnalytics) {
    comp.searchAnalytics = searchAnalytics;
  }

  public static void setUserManager(ShowMoreFragment comp, UserManager userManager) {
    comp.userManager = userManager;
  }
}
