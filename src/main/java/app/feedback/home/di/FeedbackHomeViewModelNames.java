/*
 * Supplies the fully qualified class name of the feedback home view model as a fixed string.
 */
package app.feedback.home.di;

public final class FeedbackHomeViewModelNames {
    public static String viewModelClassName(){
        return "com.capgemini.oscar.screens.profile.feedback.home.FeedbackHomeViewModel";
    }
}
