/*
 * Wraps a list of FavoriteBody entries under the single JSON key "items".
 */
package com.capgemini.oscar.api.models.favorite

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteListBody(
    @Json(name = "items")
    val items: List<FavoriteBody>
)
