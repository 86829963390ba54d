package app.dataprotection

import com.capgemini.oscar.core.UserManager

class NoticeHtmlResolver {

    /**
     * Only GUEST gets the guest notice; every other user type shares the SSO page.
     */
    fun getNoticePath(userType: UserManager.EnumUserType): String = if (userType == UserManager.EnumUserType.GUEST) {
        "html/guest_data_protection_notice_android.html"
    } else {
        "html/sso_data_protection_notice_android.html"
    }
}
