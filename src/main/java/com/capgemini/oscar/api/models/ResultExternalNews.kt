package com.capgemini.oscar.api.models

import com.capgemini.oscar.api.models.news.ExternalNews
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * total and items are independent, and an empty items list is valid.
 */
@JsonClass(generateAdapter = true)
class ResultExternalNews(
    @Json(name = "total")
    val total: Int,
    @Json(name = "items")
    val items: List<ExternalNews>
)
