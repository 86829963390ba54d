/*
 * Stores the given UserManager directly in an SsoNoticeFragment's userManager field.
 */
package app.rgpd.dialog.di;

import app.core.ui.UserManager;

public final class ModalFragmentBinder {

    public static void injectViewModelFactory(SsoNoticeFragment ssoNoticeFragment, UserManager userManager) {
        ssoNoticeFragment.userManager = userManager;
    }
}
