/*
 * Returns a fixed class-name string that ExternalNewsViewModelProvider hands out as its key.
 */
package screens.news.external;

public final class ExternalNewsViewModelName {
  public static String viewModelName() {
    return "com.capgemini.oscar.screens.news.external.ExternalNewsViewModel";
  }
}
