/*
 * Static setter writing the given WinsAnalytics into a WinsListEmptyFragment's winsAnalytics
 * field.
 */
package app.screens.wins.list;

import app.analytics.WinsAnalytics;

public final class WinsFragmentFieldInjector {

  public static void setViewModelProvider(
      WinsListEmptyFragment fragment, WinsAnalytics winsAnalytics) {

    fragment.winsAnalytics = winsAnalytics;
  }
}
