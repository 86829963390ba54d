/*
 * Contract the component implements so inject can fill the result activity.
 */
package app.perfectmatch.result;

import com.capgemini.oscar.screens.perfect_match.result.PerfectMatchResultActivity;

public interface ResultActivityInjector {
  void injectActivity(PerfectMatchResultActivity perfectMatchResultActivity);
}
