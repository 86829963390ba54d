package com.capgemini.oscar.api.models.favorite

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class representing a favorite to send to server.
 *
 * @param itemId Long favorite group and card ids
 * @param type String favorite type (Card or Group)
 * @param folderId Long
 */
@JsonClass(generateAdapter = true)
data class FavoriteBody(
    @Json(name = "itemId") val itemId: Long,
    @Json(name = "type") val type: String,
    @Json(name = "folderId") val folderId: Long,
)
