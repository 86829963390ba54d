/*
 * Static setter that assigns the given NewsAnalytics directly to the activity's newsAnalytics
 * field, replacing any earlier value.
 */
package app.news.showmore.section;

import com.capgemini.oscar.screens.main.sso.news.show_more.ShowMoreNewsActivity;

import app.analytics.NewsAnalytics;

/**
 * Allows injecting members of {@link
 * ShowMoreNewsActivity}.
 */
public final class ShowMoreNewsActivityFieldSetters {
  public static void setActivityService(ShowMoreNewsActivity activity,
      NewsAnalytics newsAnalytics) {
    activity.newsAnalytics = newsAnalytics;
  }
}
