/*
 * Declares the single callback that injects dependencies into a SimpleNewsActivity.
 */
package app.news.model;

import com.capgemini.oscar.screens.news.simple.SimpleNewsActivity;

public interface SimpleNewsActivityInjector {
    void inject(SimpleNewsActivity simpleNewsActivity);
}
