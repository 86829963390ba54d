package app.search.result.adapter;

// Map key under which the result view model is registered.
public final class ResultViewModelName {
  /**
   * This is a plain literal, so moving or renaming the view model class leaves it stale.
   */
  public static String provide() {
    return "com.capgemini.oscar.screens.search.result.ResultViewModel";
  }
}
