/*
 * Opens a use case's card group as an offer story. download replaces the use case with one holding
 * the full group from the cache store. open wraps whatever group the use case holds at that moment
 * in an offer, stores the converted story and the lite model, then launches OfferActivity. Without
 * a prior download, open uses the group the use case was built with.
 */
package app.navigation.usecase

import android.content.Context
import app.navigation.Navigation
import app.navigation.Navigation.LoadingListener
import app.navigation.Navigation.TransitionViews
import app.offer.story.StoryType
import com.capgemini.oscar.api.models.CardsGroupLite
import com.capgemini.oscar.api.models.UseCase
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.screens.offer.OfferActivity

class UseCaseNavigation(var useCase: UseCase) : Navigation() {

    override suspend fun download(callback: LoadingListener?): Navigation {

        callback?.onLoadingChanged(true)
        val fullDetails = component.cacheStore.cardGroup(useCase.cardsGroup.id)
        // The new lite model receives only the group id.
        useCase = UseCase(cardsGroup = fullDetails, cardsGroupLite = CardsGroupLite(id = fullDetails.id))
        callback?.onLoadingChanged(false)

        return this
    }

    override suspend fun open(context: Context, host: TransitionViews?, callback: LoadingListener?) {
        callback?.onLoadingChanged(true)
        val cardsGroup = useCase.cardsGroup
        val offer = Offer(-42L).apply { cardsGroups = listOf(cardsGroup) }
        val storyModel = component.tokenStore.convertOffer(offer)
        entryPoint.logger.saveCover(-42L, storyModel)
        // Stored under the group id, which is also passed as cardGroupLiteId below.
        entryPoint.logger.saveCardsGroupLite(cardsGroup.id, useCase.cardsGroupLite)
        callback?.onLoadingChanged(false)
        launch(context, OfferActivity.createIntent(context, -42L, StoryType.OFFER_STORY, cardGroupLiteId = cardsGroup.id), host)
    }
}
