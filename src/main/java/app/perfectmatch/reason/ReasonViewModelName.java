/*
 * Holds the constant string used as this screen's view model key.
 */
package app.perfectmatch.reason;

public final class ReasonViewModelName {
  public static String viewModelName() {
    return "com.capgemini.oscar.screens.perfect_match.fragments.reasons.PMReasonViewModel";
  }
}
