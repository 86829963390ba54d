package com.capgemini.oscar.api.models

import com.capgemini.oscar.api.models.news.News
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields must be present and non-null; total is not derived from items.
 */
@JsonClass(generateAdapter = true)
class ResultNews(
    @Json(name = "total")
    val total: Int,
    @Json(name = "items")
    val items: List<News>
)
