/*
 * The activity component must implement this for BaseWebNewsActivity.inject to cast and call it.
 */
package screens.news.external;

import com.capgemini.oscar.screens.news.external.WebNewsActivity;

public interface WebNewsActivityInjector {
	void inject(WebNewsActivity webNewsActivity);
}
