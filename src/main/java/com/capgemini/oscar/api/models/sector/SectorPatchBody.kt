/*
 * Wraps a list of sectors under the JSON key items.
 */
package com.capgemini.oscar.api.models.sector

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectorPatchBody(
    @Json(name = "items") val items: List<Sector>
)
