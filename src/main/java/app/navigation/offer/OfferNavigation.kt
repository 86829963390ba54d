/*
 * Navigation target for an offer that may be a sub-offer. download replaces offer with a fresh
 * copy from the cache store, using getSubOffer or offerWithSubOffers depending on
 * offer.type.isSubOffer. open logs the offer by the same split and launches CoverActivity with the
 * optional sector. Calling download before open makes open use the refreshed offer.
 */
package app.navigation.offer

import android.content.Context
import app.navigation.Navigation
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.screens.cover.CoverActivity

/**
 * offer is a var because both download helpers overwrite it.
 */
class OfferNavigation(
    var offer: Offer,
    val sector: Sector? = null
) : Navigation() {

    override suspend fun download(listener: Navigation.LoadingListener?): Navigation {
        listener?.onLoadingChanged(true)
        if (offer.type.isSubOffer) {
            downloadSubOffer()
        } else {
            downloadOffer()
        }
        listener?.onLoadingChanged(false)
        return this
    }

    override suspend fun open(
        context: Context,
        c: Navigation.TransitionViews?,
        listener: Navigation.LoadingListener?
    ) {
        if (offer.type.isSubOffer) {
            entryPoint.logger.saveOffers(listOf(offer))
        } else {
            entryPoint.logger.saveOffer(offer.id, offer)
        }

        val intent = CoverActivity.newIntent(context, offer.id, offer.gportOfferId, offer.type, sector)
        launch(context, intent, c)
    }

    suspend fun downloadOffer(): OfferNavigation {
        this.offer =
            component.cacheStore.offerWithSubOffers(offer.id, offerType = offer.type)
        return this
    }

    suspend fun downloadSubOffer(): OfferNavigation {
        // When sector is null, the lookup receives a null sector id.
        this.offer = component.cacheStore.getSubOffer(offer.id, offer.type, sector?.id)
        return this
    }
}
