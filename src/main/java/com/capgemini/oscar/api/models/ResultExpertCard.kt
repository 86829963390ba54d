package com.capgemini.oscar.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi decodes this through ResultExpertCardJsonAdapter; all three fields are required and
 * non-null.
 */
@JsonClass(generateAdapter = true)
class ResultExpertCard(
    @Json(name = "id")
    val id: Int,
    @Json(name = "total")
    val total: Int,
    @Json(name = "query")
    val query: String
)
