package com.capgemini.oscar.api.models.favorite

import app.favorite.FavoriteKind
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class representing a favorites folder.
 *
 * @param id Long folder id
 * @param name String
 * @param color String
 * @param totalElements Int
 * @param modifiedAt String
 * @param favorites List<Favorite>
 * @param isDeletable Boolean
 */
@JsonClass(generateAdapter = true)
data class FavoriteFolder(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "color") val color: String,
    @Json(name = "total") val totalElements: Int,
    @Json(name = "lastModified") val modifiedAt: String?,
    @Json(name = "favorites") var favorites: List<Favorite>?,
    @Json(name = "isDeletable") val isDeletable: Boolean
) : FavoriteSavable {
    /**
     * A folder reports its own id and always KindFolder, which lets folders be saved next to card
     * and group favorites.
     */
    override val favoriteId get() = id
    override val favoriteKind get() = FavoriteKind.KindFolder
}
