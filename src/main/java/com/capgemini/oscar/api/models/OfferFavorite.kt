/*
 * Pairs an offer with its list of cards groups and exposes the pair as a favorite keyed by the
 * offer's id.
 */
package com.capgemini.oscar.api.models

import app.favorite.FavoriteKind
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.api.models.favorite.FavoriteSavable
import com.capgemini.oscar.api.models.offers.Offer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferFavorite(
        @Json(name = "offer") val offer: Offer,
        @Json(name = "cardsGroups") val cardsGroup: List<CardsGroup>
) : FavoriteSavable {
    /**
     * Read from the offer on each access and never stored separately.
     */
    override val favoriteId: Long get() = offer.id

    override val favoriteKind: FavoriteKind get() = FavoriteKind.KindOffer
}
