package com.capgemini.oscar.api.models.favorite

import app.favorite.FavoriteKind
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class representing a favorites.
 *
 * @param favoriteIds Favorites id (not itemId)
 * @param itemId Favorites card or group id
 * @param folderId Long
 * @param type String favorites type, falls back to KindCardGroup when unknown
 * @param createAt String
 * @param modifiedAt String
 * @param data Any group or card parameter
 */
@JsonClass(generateAdapter = true)
data class Favorite(
    @Json(name = "id") val favoriteIds: Long,
    @Json(name = "itemId") val itemId: Int,
    @Json(name = "folderId") val folderId: Long?,
    @Json(name = "type") val type: String,
    @Json(name = "created") val createAt: String?,
    @Json(name = "modified") val modifiedAt: String?,
    @Json(name = "data") var data: Any,
) : FavoriteSavable {
    /**
     * This returns the favorite's own record id, not itemId, so a favorite is keyed by its server
     * entry rather than by the card or group it points to.
     */
    override val favoriteId: Long get() = favoriteIds

    /**
     * An unknown type string falls back to KindCardGroup instead of null, so every favorite always
     * has a kind.
     */
    override val favoriteKind get() = FavoriteKind.fromValue(type) ?: FavoriteKind.KindCardGroup
}
