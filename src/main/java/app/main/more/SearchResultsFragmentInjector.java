/*
 * Static setters that each assign one dependency to a field of a MainMoreFragment: three analytics
 * objects, a speech recognizer and a UserManager. Each method touches only its own field, so calls
 * can come in any order, and calling one again replaces the earlier value. None of them checks its
 * argument for null.
 */
package app.main.more;

import com.capgemini.oscar.screens.search.OscarSpeechRecognizer;

import app.analytics.PerfectMatchAnalytics;
import app.analytics.ProfileAnalytics;
import app.analytics.SearchAnalytics;
import app.core.ui.UserManager;

public final class SearchResultsFragmentInjector {
  public static void setNavigator(MainMoreFragment instance, SearchAnalytics moreAnalytics) {
    instance.moreAnalytics = moreAnalytics;
  }

  public static void setSpeechListener(MainMoreFragment instance,
      PerfectMatchAnalytics perfectMatchAnalytics) {
    instance.perfectMatchAnalytics = perfectMatchAnalytics;
  }

  public static void setTextListener(MainMoreFragment instance, ProfileAnalytics profileAnalytics) {
    instance.profileAnalytics = profileAnalytics;
  }

  public static void setSpeechRecognizer(MainMoreFragment instance,
      OscarSpeechRecognizer speechRecognizer) {
    instance.speechRecognizer = speechRecognizer;
  }

  public static void setAnalytics(MainMoreFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
