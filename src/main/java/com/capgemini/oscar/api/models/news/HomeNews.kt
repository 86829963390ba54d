/*
 * Holds the list of news sections read from the JSON key "sections".
 */
package com.capgemini.oscar.api.models.news

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeNews(

    @Json(name = "sections") val newsSections: List<NewsSection>?
)
