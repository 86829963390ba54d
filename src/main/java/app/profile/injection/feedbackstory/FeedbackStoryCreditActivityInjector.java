/*
 * Declares the single method a component uses to inject a FeedbackStoryCreditActivity.
 */
package app.profile.injection.feedbackstory;

import com.capgemini.oscar.screens.profile.feedback.credit.FeedbackStoryCreditActivity;

public interface FeedbackStoryCreditActivityInjector {
  void inject(FeedbackStoryCreditActivity arg0);
}
