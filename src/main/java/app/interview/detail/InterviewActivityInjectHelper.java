/*
 * Stores an InterviewAnalytics into InterviewActivity's cxOAnalytics field by direct assignment,
 * with no null check.
 */
package app.interview.detail;

import com.capgemini.oscar.screens.interview.InterviewActivity;

import app.analytics.InterviewAnalytics;

/**
 * Sets the injected fields of {@link InterviewActivity}.
 */
public final class InterviewActivityInjectHelper {

  public static void setNavigator(InterviewActivity activity, InterviewAnalytics analytics) {
    activity.cxOAnalytics = analytics;
  }

}
