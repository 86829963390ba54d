package com.capgemini.oscar.api.models.favorite

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class representing a favorite folder to send to server.
 *
 * @param itemsIds List<Long> favorite ids
 * @param name String
 * @param color String
 */
@JsonClass(generateAdapter = true)
data class FavoriteFolderBody(
    @Json(name = "favoritesIds") val itemsIds: List<Long>?,
    @Json(name = "name") val name: String,
    @Json(name = "color") val color: String
)
