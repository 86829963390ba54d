/*
 * Returns one fixed, fully qualified view-model class name as a string.
 */
package app.auth.sso;

public final class AuthViewModelClass {
    public static String getViewModelClassName() {
        return "com.capgemini.oscar.screens.auth.sso.AuthViewModel";
    }
}
