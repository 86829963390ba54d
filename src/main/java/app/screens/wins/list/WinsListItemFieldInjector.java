/*
 * Static setter storing the given WinsAnalytics in a WinsListFragment's winsAnalytics field.
 */
package app.screens.wins.list;

import app.analytics.WinsAnalytics;

public final class WinsListItemFieldInjector {

  public static void setViewModelProvider(WinsListFragment fragment, WinsAnalytics winsAnalytics) {

    fragment.winsAnalytics = winsAnalytics;
  }
}
