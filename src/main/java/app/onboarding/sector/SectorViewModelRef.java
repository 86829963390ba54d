/*
 * Returns a fixed, fully qualified ViewModel class name, which SectorViewModelKey returns as its
 * key.
 */
package app.onboarding.sector;

public final class SectorViewModelRef {

    public static String viewModelClassName() {
        return "com.capgemini.oscar.screens.on_boarding.industries.SectorViewModel";
    }
}
