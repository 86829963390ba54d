/*
 * Static setters that write dependencies into WebNewsActivity fields: the NewsAnalytics goes into
 * newsAnalytics and the NewsManager into newsManager.
 */
package screens.news.external;

import com.capgemini.oscar.screens.news.external.WebNewsActivity;

import app.analytics.NewsAnalytics;
import app.news.NewsManager;

public final class WebNewsActivityFieldInjector {
	public static void setViewModelFactory(WebNewsActivity container, NewsAnalytics newsAnalytics) {
		container.newsAnalytics = newsAnalytics;
	}

	public static void setAnalyticsTracker(WebNewsActivity container, NewsManager newsManager) {
		container.newsManager = newsManager;
	}
}
