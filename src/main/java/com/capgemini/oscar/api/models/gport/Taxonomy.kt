/*
 * A required termId plus a nullable list of SubTaxonomy entries, keyed the same in JSON.
 */
package com.capgemini.oscar.api.models.gport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Taxonomy(
    @Json(name = "termId")
    val termId: Int,
    @Json(name = "subTaxonomies")
    val subTaxonomies: List<SubTaxonomy>?
)
