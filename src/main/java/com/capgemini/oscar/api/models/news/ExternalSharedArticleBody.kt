/*
 * Holds the JSON body naming a URL to share, with optional offer group, offer and sector ids; the
 * sector ids go under the key sectorsId.
 */
package com.capgemini.oscar.api.models.news

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExternalSharedArticleBody(
    @field:Json(name = "url") val url: String,
    @field:Json(name = "offersGroupsIds") val offerGroupIds: List<Int>? = null,
    @field:Json(name = "offersIds") val offerIds: List<Int>? = null,
    @field:Json(name = "sectorsId") val sectorIds: List<Int>? = null
)
