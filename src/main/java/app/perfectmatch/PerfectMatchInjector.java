/*
 * Contract the activity component is cast to before injecting PerfectMatchActivity.
 */
package app.perfectmatch;

import com.capgemini.oscar.screens.perfect_match.PerfectMatchActivity;

public interface PerfectMatchInjector {

    void inject(PerfectMatchActivity activity);
}
