/*
 * Static setter that assigns the given NewsAnalytics directly to the fragment's newsAnalytics
 * field, replacing any earlier value.
 */
package app.news.folder.content;

import app.analytics.NewsAnalytics;

/**
 * Allows injecting members of {@link
 * ShowFolderNewsContentFragment}.
 */
public final class ShowFolderNewsContentFragmentFieldSetters {
  public static void setFolderService(ShowFolderNewsContentFragment fragment,
      NewsAnalytics newsService) {
    fragment.newsAnalytics = newsService;
  }
}
