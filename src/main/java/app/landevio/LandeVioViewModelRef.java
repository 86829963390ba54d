/*
 * Returns a fixed, fully qualified ViewModel class name, which LandeVioViewModelKey returns as its
 * key.
 */
package app.landevio;

public final class LandeVioViewModelRef {

    public static String viewModelClassName() {
        return "com.capgemini.oscar.screens.path_forward.LandeVioViewModel";
    }
}
