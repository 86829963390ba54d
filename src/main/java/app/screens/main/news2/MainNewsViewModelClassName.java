/*
 * Returns a constant fully qualified class name, which the key provider uses as a view model key.
 */
package app.screens.main.news2;

public final class MainNewsViewModelClassName {
  public static String getViewModelClassName() {
    return "com.capgemini.oscar.screens.main.sso.news.MainNewsViewModel";
  }
}
