package app.imperative.sheet;

public final class ImperativeViewModelKey implements h.a.a {

	/**
	 * The key is the same string as the class name, so the two change together.
	 */
	public static String getViewModelKey() {
		String className = ImperativeViewModelClass.getViewModelClassName();
		g.b.c.c(className);
		return className;
	}
}
