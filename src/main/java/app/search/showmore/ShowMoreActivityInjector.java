/*
 * ShowMoreActivityBase.inject casts the activity component to this interface to fill a
 * ShowMoreResultActivity.
 */
package app.search.showmore;

import com.capgemini.oscar.screens.search.result.showmorepages.ShowMoreResultActivity;

public interface ShowMoreActivityInjector {
  void inject(ShowMoreResultActivity showMoreResultActivity);
}
