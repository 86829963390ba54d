/*
 * Opens a screen that shows one CxO profile. A caller builds the intent with createIntent, which
 * stores the profile id, industry id and title as extras. onCreate inflates the base layout,
 * records a page-view analytics event and hands a CxOProfileFragment, built from those extras, to
 * replaceOrCreateFragment under a fixed tag.
 */
package com.capgemini.oscar.screens.cxo_profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.IndustryAnalytics
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R
import javax.inject.Inject
import ui.cxoprofile.BaseScreenActivity
import ui.cxoprofile.CxOProfileFragment

class CxOProfileActivity : BaseScreenActivity() {

    /**
     * Must be set before onCreate reaches the tracking call, since reading an unset lateinit
     * property throws.
     */
    @Inject
    lateinit var industryAnalytics: IndustryAnalytics

    /**
     * A missing intent or extra falls back to -1, so the fragment gets -1 rather than the screen
     * failing.
     */
    private val profileId: Long by lazy { intent?.getLongExtra(CXO_PROFILE_ID, -1L) ?: -1L }
    private val industryId: Long by lazy { intent?.getLongExtra(INDUSTRY_ID, -1L) ?: -1L }
    private val industryTitle: String? by lazy { intent?.getStringExtra(INDUSTRY_TITLE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_screen)
        industryAnalytics.trackCxoProfilePage()
        replaceOrCreateFragment(R.id.fragment_container, "cxoProfileFragment") {
            CxOProfileFragment.newInstance(profileId, industryId, industryTitle)
        }
    }

    companion object {
        /**
         * Keys are private, so createIntent is the only way to write extras these lazy reads will
         * find.
         */
        private const val CXO_PROFILE_ID = "CXO_PROFILE_ID"
        private const val INDUSTRY_ID = "INDUSTRY_ID"
        private const val INDUSTRY_TITLE = "INDUSTRY_TITLE"

        fun createIntent(context: Context, profileId: Long, industryId: Long, title: String): Intent =
            Intent(context, CxOProfileActivity::class.java).apply {
                putExtra(CXO_PROFILE_ID, profileId)
                putExtra(INDUSTRY_ID, industryId)
                putExtra(INDUSTRY_TITLE, title)
            }
    }
}
