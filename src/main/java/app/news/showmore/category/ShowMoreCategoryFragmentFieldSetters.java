/*
 * Static setter that writes the given NewsAnalytics straight into the fragment's newsAnalytics
 * field, overwriting any prior value.
 */
package app.news.showmore.category;

import app.analytics.NewsAnalytics;

/**
 * Allows injecting members of {@link
 * ShowMoreNewsFragment}.
 */
public final class ShowMoreCategoryFragmentFieldSetters {
  public static void setCategoryService(ShowMoreNewsFragment fragment,
      NewsAnalytics newsService) {
    fragment.newsAnalytics = newsService;
  }
}
