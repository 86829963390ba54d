/*
 * Static setters that write search analytics and the user manager directly into a ResultFragment's
 * fields. Each assignment touches only its own field, so they can run in any order.
 */
package app.search.result.adapter;

import app.core.ui.UserManager;
import app.analytics.SearchAnalytics;

public final class ResultFieldInjector {
  public static void setSearchAnalytics(ResultFragment comp, SearchAnalytics searchAnalytics) {
    comp.searchAnalytics = searchAnalytics;
  }

  public static void setUserManager(ResultFragment comp, UserManager userManager) {
    comp.userManager = userManager;
  }
}
