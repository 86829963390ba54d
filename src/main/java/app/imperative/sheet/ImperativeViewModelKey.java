/*
 * Wraps the ImperativeViewModel class name in a Provider so it can act as a lookup key; the
 * instance get and the static getViewModelKey return the same value.
 */
package app.imperative.sheet;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImperativeViewModelKey implements Provider<String> {
	@Override
	public String get() {
		return getViewModelKey();
	}

	public static String getViewModelKey() {
		String className = ImperativeViewModelClass.getViewModelClassName();
		// Throws a NullPointerException instead of returning a null name.
		Preconditions.checkNotNullFromProvides(className);
		return className;
	}
}
