/*
 * Returns a constant fully qualified view model class name string for this screen.
 */
package app.profile.feedback.detail;

public final class FeedbackDetailViewModelNames {
  public static String getViewModelClassName() {
    return "com.capgemini.oscar.screens.profile.feedback.detail.FeedbackDetailViewModel";
  }
}
