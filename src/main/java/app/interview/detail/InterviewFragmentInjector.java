/*
 * Contract the component implements to inject an InterviewFragment.
 */
package app.interview.detail;

public interface InterviewFragmentInjector {

  void injectFragment(InterviewFragment fragment);
}
