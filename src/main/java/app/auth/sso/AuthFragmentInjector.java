/*
 * Stores the given UserManager in the fragment's userManager field with no check, so a null value
 * is stored as given.
 */
package app.auth.sso;

import app.core.ui.UserManager;

public final class AuthFragmentInjector {
    public static void setUserManager(SsoWebFragment param,
                                      UserManager param1) {
        param.userManager = param1;
    }
}
