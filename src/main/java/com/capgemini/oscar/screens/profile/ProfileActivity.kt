/*
 * Shows the user profile screen. After the base class's setup it inflates a layout with one
 * fragment container and records a profile page view. It then fills the container with the guest
 * profile fragment or the signed-in detail fragment, depending on the session. Closing the screen
 * fades it out.
 */
package com.capgemini.oscar.screens.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.ProfileAnalytics
import app.profile.ProfileActivityBase
import app.profile.ProfileDetailFragment
import app.profile.ProfileFragment
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R
import javax.inject.Inject

class ProfileActivity : ProfileActivityBase() {

    @Inject
    lateinit var profileAnalytics: ProfileAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragments)

        profileAnalytics.trackUserProfilePage()

        replaceOrCreateFragment(R.id.fragmentContainer, "ProfileFragment") {
            // sessionService comes from ProfileActivityBase: guests get ProfileFragment, and
            // everyone else gets ProfileDetailFragment.
            if (sessionService.isGuest()) {
                ProfileFragment.create()
            } else {
                ProfileDetailFragment.create()
            }
        }
    }

    override fun finish() {
        // The zero enter animation leaves the screen underneath unanimated while this one fades
        // out.
        overridePendingTransition(0, R.anim.fade_out)
        super.finish()
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, ProfileActivity::class.java)
    }
}
