/*
 * Returns a fixed string naming the OnBoardingViewModel class by its fully qualified name.
 */
package app.onboarding.sectors;

public final class OnBoardingViewModelNames {
    public static String getViewModelClassName() {
        return "com.capgemini.oscar.screens.on_boarding.OnBoardingViewModel";
    }
}
