/*
 * Stores the given UserManager directly in a GuestDataProtectionFragment's userManager field,
 * replacing any earlier value.
 */
package app.dataprotection.guest;

import app.core.ui.UserManager;

public final class ContentFragmentBinder {

    public static void injectViewModelFactory(GuestDataProtectionFragment rgpdContentFragment, UserManager userManager) {
        rgpdContentFragment.userManager = userManager;
    }
}
