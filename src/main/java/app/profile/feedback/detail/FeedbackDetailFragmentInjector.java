/*
 * Declares the single method a component uses to inject a FeedbackDetailFragment.
 */
package app.profile.feedback.detail;

public interface FeedbackDetailFragmentInjector {
  void inject(FeedbackDetailFragment arg0);
}
