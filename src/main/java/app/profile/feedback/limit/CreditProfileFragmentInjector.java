/*
 * Declares the single method a component uses to inject an ExpertLimitationFragment.
 */
package app.profile.feedback.limit;

public interface CreditProfileFragmentInjector {
  void inject(ExpertLimitationFragment arg0);
}
