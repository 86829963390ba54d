/*
 * Writes the given WinsAnalytics into a WinSubmitLockFragment's winsAnalytics field, replacing any
 * earlier value; it keeps no state of its own.
 */
package app.hilt.submit.lock;

import com.capgemini.oscar.screens.wins.submit.lock.WinSubmitLockFragment;

import app.analytics.WinsAnalytics;

public final class LockFragmentFieldInjector {

    public static void setLockState(
            WinSubmitLockFragment instance,
            WinsAnalytics winsAnalytics
    ) {
        instance.winsAnalytics = winsAnalytics;
    }

}
