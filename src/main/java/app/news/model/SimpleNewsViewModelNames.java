/*
 * Returns a fixed string naming the SimpleNewsViewModel class by its fully qualified name.
 */
package app.news.model;

public final class SimpleNewsViewModelNames {
    public static String getViewModelClassName() {
        return "com.capgemini.oscar.screens.news.simple.SimpleNewsViewModel";
    }
}
