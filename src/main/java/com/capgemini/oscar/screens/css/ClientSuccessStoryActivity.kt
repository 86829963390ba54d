/*
 * Hosts the client success story screen. Callers build the launch Intent with createIntent, which
 * stores the offer id, title, type and optional sector as extras; the activity reads them back
 * lazily on first use. onCreate records a page view through the injected analytics, then places a
 * ClientSuccessStoryFragment built from those values into R.id.content. finish plays a custom exit
 * animation.
 */
package com.capgemini.oscar.screens.css

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.offers.OfferType
import com.capgemini.oscar.api.models.sector.Sector
import app.analytics.OfferAnalytics
import app.aldara.AldaRaActivityBase
import app.aldara.ClientSuccessStoryFragment
import app.ui.util.replaceOrCreateFragment
import javax.inject.Inject

class ClientSuccessStoryActivity : AldaRaActivityBase() {
    companion object {
        private const val OFFER_ID = "OFFER_ID"
        private const val OFFER_TITLE = "OFFER_TITLE"
        private const val OFFER_TYPE = "OFFER_TYPE"
        private const val SECTOR = "SECTOR"

        fun createIntent(context: Context, offerId: Long, offerTitle: String, sector: Sector?, offerType: OfferType): Intent {
            return Intent(context, ClientSuccessStoryActivity::class.java)
                .putExtra(OFFER_ID, offerId)
                .putExtra(OFFER_TITLE, offerTitle)
                .putExtra(OFFER_TYPE, offerType)
                .putExtra(SECTOR, sector)
        }
    }

    @Inject
    lateinit var offersAnalytics: OfferAnalytics

    private val offerId by lazy {
        // Reads -1 when the extra is absent or the intent is null, the same value the view model
        // starts from.
        intent?.getLongExtra(OFFER_ID, -1L) ?: -1L
    }

    private val offerTitle by lazy {
        intent?.getStringExtra(OFFER_TITLE) ?: ""
    }

    private val sector by lazy {
        intent?.getParcelableExtra<Sector>(SECTOR)
    }

    private val offerType by lazy {
        intent?.getSerializableExtra(OFFER_TYPE) as OfferType
    }

    override fun finish() {
        // Set before super.finish so the transition applies to this close; 0 means no enter
        // animation for the screen underneath.
        overridePendingTransition(0, R.anim.notification_exit_animation)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pager_with_centralized_tabs)
        offersAnalytics.trackClientSuccessStoriesListPage()
        // Only the isSubOffer flag of the offer type reaches the fragment, which the lambda builds
        // under the tag CSSFragment.
        replaceOrCreateFragment(R.id.content, "CSSFragment") { ClientSuccessStoryFragment.newInstance(offerId, offerTitle, sector, offerType.isSubOffer) }
    }

    override fun shouldShowNavigation(): Boolean {
        return true
    }

    override fun getMenuId(): Int {
        return 0
    }
}
