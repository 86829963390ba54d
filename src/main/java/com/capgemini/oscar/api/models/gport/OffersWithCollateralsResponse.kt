/*
 * Holds the taxonomy list from the JSON key GtmToolsTaxonomies, null when absent.
 */
package com.capgemini.oscar.api.models.gport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OffersWithCollateralsResponse(
    @Json(name = "GtmToolsTaxonomies")
    val taxonomies: List<Taxonomy>? = null
)
