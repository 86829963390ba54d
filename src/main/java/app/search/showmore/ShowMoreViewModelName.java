package app.search.showmore;

// Map key under which the "show more" view model is registered.
public final class ShowMoreViewModelName {
  /**
   * This is a plain literal, so moving or renaming the view model class leaves it stale.
   */
  public static String provide() {
    return "com.capgemini.oscar.screens.search.result.showmorepages.ShowMoreViewModel";
  }
}
