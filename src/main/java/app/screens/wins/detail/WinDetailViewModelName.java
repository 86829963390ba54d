package app.screens.wins.detail;

/**
 * A fixed string: moving or renaming the view model class leaves it unchanged.
 */
public final class WinDetailViewModelName {

  /** Map key under which the win detail view model is registered. */
  public static String value() {
    return "com.capgemini.oscar.screens.wins.detail.WinDetailViewModel";
  }
}
