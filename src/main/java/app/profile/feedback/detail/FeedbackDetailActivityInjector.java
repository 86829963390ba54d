/*
 * Declares the single method a component uses to inject a FeedbackDetailActivity.
 */
package app.profile.feedback.detail;

import com.capgemini.oscar.screens.profile.feedback.detail.FeedbackDetailActivity;

public interface FeedbackDetailActivityInjector {
  void inject(FeedbackDetailActivity arg0);
}
