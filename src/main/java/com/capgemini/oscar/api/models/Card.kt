/*
 * Holds one card read from JSON; any of its fields may be null or absent.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Card(
        @Json(name = "id") val id: Int?,
        @Json(name = "type") val type: String?,
        @Json(name = "data") val data: Data?
)
