package app.interview.detail;

/**
 * Helper class to get the view model key name.
 */
public final class InterviewViewModelKey {

  /**
   * Fixed text that does not change if the view model class is renamed or moved.
   */
  public static String viewModelClassName() {
    return "com.capgemini.oscar.screens.interview.InterviewViewModel";
  }
}
