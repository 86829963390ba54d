package app.main.nav;

// Map key under which the search view model is registered.
public final class SearchViewModelName {
  /**
   * This is a plain literal, so moving or renaming the view model class leaves it stale.
   */
  public static String provide() {
    return "com.capgemini.oscar.screens.search.SearchViewModel";
  }
}
