/*
 * Hosts the favorites screen: onCreate inflates favorite_layout, records a favorites-page
 * analytics event, then fills R.id.container with the main favorites fragment through
 * replaceOrCreateFragment, using FavoriteFragmentProvider as the factory. offersAnalytics is
 * lateinit, so it must be injected before onCreate reads it, or the read throws. Closing plays a
 * slide-out-right exit animation.
 */
package com.capgemini.oscar.screens.favorite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.analytics.OfferAnalytics
import app.favorite.folder2.InjectableFavoriteActivity
import app.favorite.folder2.MainFavoritesFragment
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R
import javax.inject.Inject

/**
 * Hosts the favorites screen.
 */
class FavoriteActivity : InjectableFavoriteActivity() {

    /**
     * Used to track analytics
     */
    @Inject
    lateinit var offersAnalytics: OfferAnalytics

    override fun finish() {
        // Requested before super.finish so the no-enter, slide_out_right exit pair applies to this
        // close.
        overridePendingTransition(0, R.anim.slide_out_right)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.favorite_layout)

        // Tracked page
        offersAnalytics.trackFavoritesPage()

        replaceOrCreateFragment(R.id.container, "FavoriteFragment", FavoriteFragmentProvider)
    }

    companion object {
        /**
         * The intent carries no extras; the screen needs none.
         */
        fun createIntent(context: Context): Intent = Intent(context, FavoriteActivity::class.java)
    }

    /**
     * Provides the fragment shown inside this activity
     */
    private object FavoriteFragmentProvider : () -> Fragment {
        override fun invoke(): Fragment {
            return MainFavoritesFragment.newInstance()
        }
    }

}
