/*
 * Stores the given UserManager directly in a DataProtectionNoticeSheet's userManager field.
 */
package app.dataprotection;

import app.core.ui.UserManager;

public final class RgpdFragmentBinder {

    public static void injectViewModelFactory(DataProtectionNoticeSheet rgpdFragment, UserManager userManager) {
        rgpdFragment.userManager = userManager;
    }
}
