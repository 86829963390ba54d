/*
 * Static setters that store InterviewFragment dependencies by direct assignment: setNavigator sets
 * analytics, setAudioService sets podcastPlayer, and setAnalytics sets userManager. None of them
 * checks for null.
 */
package app.interview.detail;

import com.capgemini.oscar.core.media.AudioService;

import app.core.ui.UserManager;
import app.analytics.InterviewAnalytics;

/**
 * Sets the injected fields of {@link InterviewFragment}.
 */
public final class InterviewFragmentInjectHelper {

  public static void setNavigator(InterviewFragment fragment, InterviewAnalytics analytics) {
    fragment.analytics = analytics;
  }

  public static void setAudioService(InterviewFragment fragment, AudioService podcastPlayer) {
    fragment.podcastPlayer = podcastPlayer;
  }

  public static void setAnalytics(InterviewFragment fragment, UserManager userManager) {
    fragment.userManager = userManager;
  }

}
