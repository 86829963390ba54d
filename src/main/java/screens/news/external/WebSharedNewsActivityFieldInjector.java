/*
 * Static setters that write dependencies into WebSharedNewsActivity fields: the NewsAnalytics goes
 * into newsAnalytics and the NewsManager into newsManager, each setter touching one field.
 */
package screens.news.external;

import com.capgemini.oscar.screens.news.external.WebSharedNewsActivity;

import app.analytics.NewsAnalytics;
import app.news.NewsManager;

public final class WebSharedNewsActivityFieldInjector {
	public static void setViewModelFactory(WebSharedNewsActivity container, NewsAnalytics newsAnalytics) {
		container.newsAnalytics = newsAnalytics;
	}

	public static void setAnalyticsTracker(WebSharedNewsActivity container, NewsManager newsManager) {
		container.newsManager = newsManager;
	}
}
