/*
 * Opens the cover screen for a favorited offer, with no download step. open records the offer in
 * the logger: a sub-offer goes in as a one-item list, any other offer goes in by its id. It then
 * stores the favorite's cards group under the offer id and launches CoverActivity.
 */
package app.navigation.offer

import android.content.Context
import app.navigation.Navigation
import com.capgemini.oscar.api.models.OfferFavorite
import com.capgemini.oscar.screens.cover.CoverActivity

class OfferFavoriteNavigation(val offerFavorite: OfferFavorite) : Navigation() {

    override suspend fun open(
        context: Context,
        c: Navigation.TransitionViews?,
        listener: Navigation.LoadingListener?
    ) {
        val offer = offerFavorite.offer

        if (offer.type.isSubOffer) {
            entryPoint.logger.saveOffers(listOf(offer))
        } else {
            entryPoint.logger.saveOffer(offer.id, offer)
        }
        entryPoint.logger.saveCardsGroups(offer.id, offerFavorite.cardsGroup)

        // The sector sent to the cover screen is the one the credential store's firstSector picks
        // from the offer's sectors.
        launch(
            context,
            CoverActivity.newIntent(
                context,
                offer.id,
                offer.gportOfferId,
                offer.type,
                component.credentialStore.firstSector(offer.sectors)
            ),
            c
        )
    }

    /**
     * There is nothing to fetch, so download returns this at once.
     */
    override suspend fun download(listener: Navigation.LoadingListener?): Navigation = this
}
