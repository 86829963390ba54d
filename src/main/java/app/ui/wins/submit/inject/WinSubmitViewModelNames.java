package app.ui.wins.submit.inject;

public final class WinSubmitViewModelNames {

    /**
     * @return fully qualified <code>String</code> of the intended ViewModel class
     */
    public static String getViewModelClassName() {
        // Must match the ViewModel's package and class name exactly, so moving or renaming that
        // class breaks this string.
        return "com.capgemini.oscar.screens.wins.submit.WinSubmitViewModel";
    }
}
