/*
 * An id and title, both non-null, with an optional description and an optional list of related
 * News items under relatedArticles.
 */
package com.capgemini.oscar.api.models.industries

import com.capgemini.oscar.api.models.news.News
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Imperative(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "relatedArticles") val relatedArticles: List<News>?
)
