/*
 * Holds the constant string used as the result screen's view model key.
 */
package app.perfectmatch.result;

public final class ResultViewModelName {
  public static String viewModelName() {
    return "com.capgemini.oscar.screens.perfect_match.result.PerfectMatchResultViewModel";
  }
}
