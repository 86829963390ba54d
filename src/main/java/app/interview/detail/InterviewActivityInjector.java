/*
 * Contract the component implements to inject an InterviewActivity.
 */
package app.interview.detail;

import com.capgemini.oscar.screens.interview.InterviewActivity;

public interface InterviewActivityInjector {

  void injectActivity(InterviewActivity activity);
}
