/*
 * A category's id and name, both required and non-null when read from JSON.
 */
package com.capgemini.oscar.api.models.gport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxonomyCategory(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String
)
