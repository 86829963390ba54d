/*
 * Shows the cover screen for an offer. newIntent packs the offer id, an optional second offer id,
 * the offer type and an optional sector into extras, and lazy fields read them back in onCreate.
 * onCreate tracks a cover view through the injected analytics, then fills the container with a
 * guest or full cover fragment, depending on the session. Because offersAnalytics is lateinit, it
 * must be injected before onCreate reaches the tracking call.
 */
package com.capgemini.oscar.screens.cover

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import app.analytics.OfferAnalytics
import app.cover.CoverActivityBase
import app.cover.CoverFragment
import app.cover.GuestCoverFragment
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.offers.OfferType
import com.capgemini.oscar.api.models.sector.Sector
import javax.inject.Inject

class CoverActivity : CoverActivityBase() {

    @Inject
    lateinit var offersAnalytics: OfferAnalytics

    /**
     * Falls back to -1 when the intent or the extra is missing.
     */
    private val offerId by lazy { intent?.getLongExtra(OFFER_ID_KEY, -1) ?: -1 }
    /**
     * newIntent puts a nullable Long, which is stored as a boxed value; a null id is stored as
     * null, and getLongExtra turns that into -1.
     */
    private val gportOfferId by lazy { intent?.getLongExtra(GPORT_OFFER_ID_KEY, -1) ?: -1 }

    // Throws if the intent carries no offer type
    private val offerType by lazy { intent?.getSerializableExtra(OFFER_TYPE_KEY) as OfferType }
    /**
     * Null when newIntent was given no sector.
     */
    private val sector by lazy { intent?.getParcelableExtra<Sector?>(SECTOR_KEY) }

    companion object {

        private const val OFFER_ID_KEY = "OFFER_ID"
        private const val GPORT_OFFER_ID_KEY = "GPORT_OFFER_ID"
        private const val OFFER_TYPE_KEY = "OFFER_TYPE"
        private const val SECTOR_KEY = "SECTOR"

        fun newIntent(
            context: Context,
            offerId: Long,
            gportOfferId: Long?,
            offerType: OfferType,
            sector: Sector?
        ) =
            Intent(context, CoverActivity::class.java)
                .putExtra(OFFER_ID_KEY, offerId)
                .putExtra(GPORT_OFFER_ID_KEY, gportOfferId)
                .putExtra(OFFER_TYPE_KEY, offerType)
                .putExtra(SECTOR_KEY, sector)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the web screen's layout, which supplies the fragmentContainer used below.
        setContentView(R.layout.common_web_activity)
        // This is the first read of offerType, so a missing type extra fails here, before any
        // fragment is created.
        offersAnalytics.trackOfferCover(offerType.isSubOffer)
        replaceOrCreateFragment(
            id = R.id.fragmentContainer,
            fragmentTag = "CoverFragment",
            createBlock = {
                // Guests get a reduced cover without sector information
                when {
                    // sessionService is inherited from the base activity.
                    sessionService.isGuest() ->
                        GuestCoverFragment.newInstance(
                            offerId,
                            gportOfferId,
                            offerType
                        )
                    else -> CoverFragment.newInstance(
                        offerId,
                        gportOfferId,
                        offerType,
                        sector
                    )
                }
            }
        )
    }

    override fun finish() {
        // Set before super.finish, so the closing screen slides out to the left with no enter
        // animation for the screen beneath.
        overridePendingTransition(0, R.anim.slide_out_left)
        super.finish()
    }

    override fun shouldShowToolbar(): Boolean = true

    override fun getContentBackgroundColor(): Int = Color.TRANSPARENT

    /**
     * Goes with the transparent background so the cover content shows under the status bar.
     */
    override fun shouldExtendIntoStatusBar(): Boolean = true
}
