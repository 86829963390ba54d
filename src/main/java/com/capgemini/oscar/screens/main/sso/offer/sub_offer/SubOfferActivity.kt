/*
 * Hosts the sub-offer list screen: createIntent packs an offer id, an optional sector and a
 * focus-offer flag into intent extras, and the lazy properties read them back when onCreate builds
 * the SubOfferFragment. The extra keys in the companion object tie the writer and the reader
 * together. The screen hides the bottom bar and slides out downward when going back.
 */
package com.capgemini.oscar.screens.main.sso.offer.sub_offer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.offer.suboffer.list.BaseSubOfferActivity
import app.offer.suboffer.list.SubOfferFragment
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.sector.Sector

class SubOfferActivity : BaseSubOfferActivity() {

    /**
     * Read lazily from the launching intent. A missing extra or a null intent both give -1.
     */
    private val offerId: Long by lazy { intent?.getLongExtra(OFFER_ID, -1) ?: -1L }
    private val sector: Sector? by lazy { intent?.getParcelableExtra<Sector?>(SECTOR) }
    /**
     * Holds the isFocusOffer flag that createIntent writes, and defaults to false when absent.
     */
    private val offerType: Boolean by lazy {
        intent?.getBooleanExtra(OFFER_TYPE, false) ?: false
    }

    override fun isBottomBarVisible(): Boolean = false
    override fun getBottomBarMenuId(): Int = -1

    override fun onBackPressed() {
        // Sets no enter animation for the screen underneath and a slide-out-to-bottom exit for
        // this one, before the back handling finishes the activity.
        overridePendingTransition(0, R.anim.slide_out_bottom)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_offer)
        // The lazy extras are first read here, inside the fragment factory.
        replaceOrCreateFragment(R.id.flFragmentContainer, SUB_OFFER_FRAGMENT_TAG) {
            SubOfferFragment.newInstance(offerId, sector, offerType)
        }
    }

    companion object {

        private const val OFFER_ID = "OFFER_ID"
        private const val SECTOR = "SECTOR"
        private const val OFFER_TYPE = "OFFER_TYPE"
        private const val SUB_OFFER_FRAGMENT_TAG = "SubOfferFragment"

        /**
         * Writes the same keys that the lazy properties read, so a rename must change both sides.
         */
        fun createIntent(
            context: Context,
            offerId: Long,
            sector: Sector?,
            isFocusOffer: Boolean
        ): Intent =
            Intent(context, SubOfferActivity::class.java).putExtra(OFFER_ID, offerId)
                .putExtra(SECTOR, sector).putExtra(OFFER_TYPE, isFocusOffer)
    }
}
