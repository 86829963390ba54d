/*
 * Combines a full CardsGroup with its lite form for JSON mapping. It also acts as a favorite,
 * taking its id from the full group and a kind that is always KindUseCase.
 */
package com.capgemini.oscar.api.models

import app.favorite.FavoriteKind
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.api.models.favorite.FavoriteSavable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UseCase(
        @Json(name = "cardsGroup")
        val cardsGroup: CardsGroup,
        @Json(name = "cardsGroupLite")
        val cardsGroupLite: CardsGroupLite
) : FavoriteSavable {
    override val favoriteId: Long
        get() = cardsGroup.favoriteId
    override val favoriteKind: FavoriteKind
        get() = FavoriteKind.KindUseCase
}
