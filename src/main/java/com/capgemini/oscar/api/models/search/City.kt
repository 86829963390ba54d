/*
 * Holds one city from a search response, with Moshi mapping the JSON key placeId onto id.
 */
package com.capgemini.oscar.api.models.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class City(
        @Json(name = "placeId")
        val id: String,
        @Json(name = "name")
        val name: String
)
