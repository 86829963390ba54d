package com.capgemini.oscar.api.models

import com.capgemini.oscar.api.models.expert.Expert
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Nothing ties total to items.size; both are kept exactly as received.
 */
@JsonClass(generateAdapter = true)
class ResultExperts(
    @Json(name = "total")
    val total: Int,
    @Json(name = "items")
    val items: List<Expert>
)
