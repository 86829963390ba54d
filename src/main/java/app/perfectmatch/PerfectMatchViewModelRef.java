/*
 * Returns a fixed, fully qualified ViewModel class name, which PerfectMatchViewModelKey returns as
 * its key.
 */
package app.perfectmatch;

public final class PerfectMatchViewModelRef {

    public static String viewModelClassName() {
        return "com.capgemini.oscar.screens.perfect_match.PerfectMatchViewModel";
    }
}
