package app.screens.wins.list;

/**
 * A fixed string: renaming or moving the view model class does not change it.
 */
public final class WinsListViewModelName {

  /** Map key under which the wins list view model is registered. */
  public static String value() {
    return "com.capgemini.oscar.screens.wins.list.WinsListViewModel";
  }
}
