/*
 * Describes a card group parsed by a Moshi-generated adapter: only id is required, the other
 * fields default to null, and favourites see it through its id with a fixed card-group kind.
 */
package com.capgemini.oscar.api.models.cover

import com.capgemini.oscar.api.models.Card
import com.capgemini.oscar.api.models.favorite.FavoriteSavable
import app.favorite.FavoriteKind
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardsGroup(
    @Json(name = "id")
    val id: Long,
    @Json(name = "universe")
    val universe: String? = null,
    @Json(name = "cards")
    val cards: List<Card>? = null,
    @Json(name = "parentOfferTitle")
    val offerTitle: String? = null,
    @Json(name = "parentOfferGroupTitle")
    val offerGroupTitle: String? = null
) : FavoriteSavable {
    override val favoriteId: Long get() = id
    override val favoriteKind: FavoriteKind get() = FavoriteKind.KindCardGroup
}
