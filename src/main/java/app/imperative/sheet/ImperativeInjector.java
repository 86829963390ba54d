/*
 * Declares the method through which a component injects an ImperativeFragment.
 */
package app.imperative.sheet;

public interface ImperativeInjector {
	void inject(ImperativeFragment imperativeFragment);
}
