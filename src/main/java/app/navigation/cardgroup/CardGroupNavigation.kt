/*
 * Opens a card group as an offer story. download does no work; open fetches the full group, wraps
 * it in an offer, converts that offer to a story model, stores it under a fixed id and launches
 * OfferActivity with that same id. If the fetch fails, the group already held is used.
 */
package app.navigation.cardgroup

import android.content.Context
import app.navigation.Navigation
import app.navigation.Navigation.LoadingListener
import app.navigation.Navigation.TransitionViews
import app.offer.story.StoryType
import com.capgemini.oscar.api.models.CardsGroupLite
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.screens.offer.OfferActivity

@Suppress("MemberVisibilityCanBePrivate")
class CardGroupNavigation(val cardsGroup: CardsGroup) : Navigation() {

    /**
     * The new group holds only the id and universe from the lite model, so open depends on the
     * fetch for the rest.
     */
    constructor(cardsGroupLite: CardsGroupLite) : this(
        CardsGroup(id = cardsGroupLite.id, universe = cardsGroupLite.universe)
    )

    override suspend fun download(callback: LoadingListener?) = this

    override suspend fun open(context: Context, host: TransitionViews?, callback: LoadingListener?) {
        callback?.onLoadingChanged(true)
        val completeCardGroup = fetchCompleteCardGroup(cardsGroup.id)
        val offer = Offer(-42L).apply { cardsGroups = listOf(completeCardGroup) }
        val storyModel = component.tokenStore.convertOffer(offer)
        // The id passed here must equal the one passed to createIntent below.
        entryPoint.logger.saveCover(-42L, storyModel)
        callback?.onLoadingChanged(false)
        launch(context, OfferActivity.createIntent(context, -42L, StoryType.OFFER_STORY, cardGroupLiteId = cardsGroup.id), host)
    }

    // Falls back to the group already held when the full group cannot be loaded.
    suspend fun fetchCompleteCardGroup(id: Long): CardsGroup {
        return try {
            component.cacheStore.cardGroup(id)
        } catch (e: Exception) {
            cardsGroup
        }
    }
}
