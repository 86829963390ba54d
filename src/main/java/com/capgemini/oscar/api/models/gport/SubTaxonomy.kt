/*
 * Pairs a required name with its required list of tool items, as read from JSON.
 */
package com.capgemini.oscar.api.models.gport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubTaxonomy(
    @Json(name = "name")
    val name: String,
    @Json(name = "gtmTools")
    val gtmTools: List<GtmToolsItem>
)
