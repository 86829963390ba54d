/*
 * Wraps the list of tool items found under the JSON key results.
 */
package com.capgemini.oscar.api.models.gport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GtmToolsSearchResult(
    @Json(name = "results")
    val results: List<GtmToolsItem>
)
