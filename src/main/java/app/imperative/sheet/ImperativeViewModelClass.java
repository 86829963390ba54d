/*
 * Returns the fully qualified ImperativeViewModel class name as a fixed string.
 */
package app.imperative.sheet;

public final class ImperativeViewModelClass {

	public static String getViewModelClassName() {
		return "com.capgemini.oscar.screens.imperative.ImperativeViewModel";
	}
}
