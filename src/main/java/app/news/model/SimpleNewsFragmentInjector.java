/*
 * Declares the single callback that injects dependencies into a SimpleNewsFragment.
 */
package app.news.model;

public interface SimpleNewsFragmentInjector {
    void inject(SimpleNewsFragment simpleNewsFragment);
}
