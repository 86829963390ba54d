/*
 * Picks and shows the data-protection notice that fits the launching user. The launcher writes the
 * user type and an optional deep link into the intent. Lazy properties read these extras once, on
 * first use. onCreate then puts one of three fragments in the container under a single tag: the
 * guest notice, the SSO notice carrying the deep link, or the profile SSO notice.
 */
package com.capgemini.oscar.screens.rgpd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.capgemini.oscar.R
import app.core.ui.UserManager
import app.dataprotection.DataProtectionBaseActivity
import app.dataprotection.guest.GuestDataProtectionFragment
import app.rgpd.dialog.di.ProfileSsoNoticeFragment
import app.rgpd.dialog.di.SsoNoticeFragment
import app.ui.util.replaceOrCreateFragment

class DataProtectionActivity : DataProtectionBaseActivity() {

    private val deepLink: String? by lazy { intent.getStringExtra(DEEP_LINK) }
    /**
     * Cast without a null check, so the intent must carry USER_TYPE_KEY, as createIntent always
     * does.
     */
    private val userType: UserManager.UserType by lazy { intent.getSerializableExtra(USER_TYPE_KEY) as UserManager.UserType }

    companion object Launcher {
        const val DEEP_LINK = "DEEP_LINK"
        const val USER_TYPE_KEY = "USER_TYPE_KEY"

        /**
         * deepLink defaults to null, which is still written as an extra and later read back as
         * null.
         */
        fun createIntent(
            context: Context,
            userType: UserManager.UserType,
            deepLink: String? = null
        ): Intent {
            return Intent(context, DataProtectionActivity::class.java).apply {
                putExtra(DEEP_LINK, deepLink)
                putExtra(USER_TYPE_KEY, userType)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_protection)
        replaceOrCreateFragment(R.id.container, "DataProtectionNoticeFragment") {
            // Guests get their own notice no matter what the session flag says; the session's RGPD
            // flag is only checked for other user types.
            if (userType == UserManager.UserType.GUEST) {
                GuestDataProtectionFragment.newInstance()
            } else {
                // Only the not-yet-accepted path forwards the deep link; once RGPD is accepted the
                // profile notice is shown without it.
                if (!sessionService.isRgpdAccepted) {
                    SsoNoticeFragment.newInstance(deepLink)
                } else {
                    ProfileSsoNoticeFragment.newInstance()
                }
            }
        }
    }
}
