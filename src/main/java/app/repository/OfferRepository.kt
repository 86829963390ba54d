/*
 * Fetches offer, cover, card-group, story-rating and definition data through MainApi, with each
 * call wrapped in catchCommonExceptions. Only offerWithSubOffers and offerGroups also write their
 * results into LocaleDataCache before returning them; every other method returns the API result
 * without caching it. When a sector id is given, sectorToFilters turns it into request filters.
 */
package app.repository

import com.capgemini.oscar.api.GenericPostResponse
import com.capgemini.oscar.api.api.MainApi
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.api.models.cover.CompleteOffer
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.offers.OfferType
import com.capgemini.oscar.api.models.offers.StoryRating
import com.capgemini.oscar.api.models.offers.StoryRatingBody
import com.capgemini.oscar.api.models.topic.Definition
import app.datacache.locale.LocaleDataCache

class OfferRepository(
    private val api: MainApi,
    private val dataCache: LocaleDataCache
) {
    suspend fun getCoverDetail(
        coverId: Long,
        offerType: OfferType,
        sectorId: Long?
    ): CompleteOffer =
        catchCommonExceptions { api.offersGroupCardGroupAsync(coverId, offerType.query, sectorToFilters(sectorId)) }

    suspend fun cardGroup(cardGroupId: Long): CardsGroup =
        catchCommonExceptions { api.cardsGroupAsync(cardGroupId) }

    /**
     * When omitted, sectorId defaults to null and offerType defaults to OfferType.OFFER.
     */
    suspend fun offerWithSubOffers(id: Long, sectorId: Long? = null, offerType: OfferType = OfferType.OFFER): Offer {
        val result =
            catchCommonExceptions { api.offersGroupAsync(id, offerType.query, sectorToFilters(sectorId)) }

        // The group is saved under its own id, and then its nested offers list is saved
        // separately, so both levels are written to the cache.
        result.also {
            dataCache.saveOffer(it.id, it)
            dataCache.saveOffers(it.offers)
        }
        return result
    }

    suspend fun offerGroups(sectorId: Long? = null, offerType: OfferType = OfferType.OFFER): List<Offer> =
        catchCommonExceptions {
            // This call passes no id, unlike the one in offerWithSubOffers. The whole returned
            // list goes to setOffers.
            api.offersGroupAsync(
                params = sectorToFilters(sectorId),
                query = offerType.query
            )
        }.also { dataCache.setOffers(it) }

    suspend fun getStoryRatings(): List<StoryRating> =
        catchCommonExceptions { api.getStoryRatingAsync() }

    suspend fun getSubOffer(
        id: Long,
        offerType: OfferType,
        sectorId: Long?
    ): Offer = catchCommonExceptions {
        // Nothing is cached here, although this also returns an Offer.
        api.offerAsync(id, offerType.query, sectorToFilters(sectorId))
    }

    suspend fun getDefinition(id: Long): Definition =
        catchCommonExceptions { api.getDefinitionAsync(id) }

    suspend fun sendStoryRating(body: StoryRatingBody, offerId: Long, offerType: OfferType): GenericPostResponse =
        catchCommonExceptions {
            // The body is sent with the offer id and the query value of the offer type.
            api.sendOfferRatingAsync(offerId, offerType.query, body)
        }
}
