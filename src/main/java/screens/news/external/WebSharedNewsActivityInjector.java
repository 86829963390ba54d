/*
 * The activity component must implement this for BaseWebSharedNewsActivity.inject to cast and call
 * it.
 */
package screens.news.external;

import com.capgemini.oscar.screens.news.external.WebSharedNewsActivity;

public interface WebSharedNewsActivityInjector {
	void inject(WebSharedNewsActivity webSharedNewsActivity);
}
