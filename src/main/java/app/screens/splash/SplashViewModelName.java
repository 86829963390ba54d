package app.screens.splash;

/**
 * A fixed string: renaming or moving the view model class does not update it.
 */
public final class SplashViewModelName {

    /** Map key under which the splash view model is registered. */
    public static String value() {
        return "com.capgemini.oscar.screens.splash.SplashViewModel";
    }
}
