/*
 * Maps a user type to its notice asset path: GUEST gets the guest file, any other type the SSO
 * file.
 */
package app.dataprotection

import app.core.ui.UserManager

class NoticeHtmlResolver {

    fun getNoticePath(userType: UserManager.UserType): String = if (userType == UserManager.UserType.GUEST) {
        "html/guest_data_protection_notice_android.html"
    } else {
        "html/sso_data_protection_notice_android.html"
    }
}
