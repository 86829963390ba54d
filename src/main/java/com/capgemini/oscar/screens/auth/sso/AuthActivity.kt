/*
 * Hosts the single sign-on web fragment in its container and forwards an optional deep link taken
 * from the launch intent. The companion's createIntent writes that link under the same extra key
 * the activity reads back.
 */
package com.capgemini.oscar.screens.auth.sso

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import app.auth.sso.AuthActivityBase
import app.auth.sso.SsoWebFragment
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R

/**
 * Authorization activity hosting the auth fragment; an optional deep link
 * is passed in through the intent extras.
 */
class AuthActivity : AuthActivityBase() {

    /**
     * Read lazily, so the intent is only touched once the activity exists; it is null when no
     * extra was supplied.
     */
    private val deepLink by lazy { intent.getStringExtra("DEEP_LINK") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.auth_activity)

        replaceOrCreateFragment(R.id.container, "AuthFragment") {
            SsoWebFragment.newInstance(deepLink)
        }
    }

    override val statusBarColor get() = Color.parseColor("#F2F2F2")

    override val isDecorFitting: Boolean get() = false

    companion object {

        /**
         * A null deepLink is still put as an extra, and reading it back yields null.
         */
        fun createIntent(context: Context, deepLink: String?) =
            Intent(context, AuthActivity::class.java).apply {
                putExtra("DEEP_LINK", deepLink)
            }
    }
}
