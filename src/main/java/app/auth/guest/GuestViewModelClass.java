/*
 * Returns one fixed, fully qualified view-model class name as a string.
 */
package app.auth.guest;

public final class GuestViewModelClass {
    public static String getViewModelClassName() {
        return "com.capgemini.oscar.screens.auth.guest.AuthGuestViewModel";
    }
}
