/*
 * Static setters, one per field, write NewsAnalytics into the fragment's newsAnalytics field and
 * WinsAnalytics into its winsAnalytics field, each replacing any earlier value.
 */
package app.screens.main.news2;

import app.analytics.NewsAnalytics;
import app.analytics.WinsAnalytics;

/**
 * Allows injecting members of {@link
 * MainHomeNewsFragment}.
 */
public final class MainNewsFragmentFieldSetters {
  public static void setNewsService(MainHomeNewsFragment fragment, NewsAnalytics newsAnalytics) {
    fragment.newsAnalytics = newsAnalytics;
  }

  public static void setNewsConfig(MainHomeNewsFragment fragment, WinsAnalytics winsAnalytics) {
    fragment.winsAnalytics = winsAnalytics;
  }
}
