/*
 * Holds a group of cards with a required numeric id and an optional universe, client, title and
 * description, which default to null.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardsGroupLite(
        @Json(name = "id") val id: Long,
        @Json(name = "universe") val universe: String? = null,
        @Json(name = "client") val client: Client? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "description") val description: String? = null

)
