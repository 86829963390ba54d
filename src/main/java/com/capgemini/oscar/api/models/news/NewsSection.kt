/*
 * Models one news section read from JSON, with a required title and sectionType, an optional data
 * list and an optional hasShowAllCard flag, named for Moshi by the @Json annotations.
 */
package com.capgemini.oscar.api.models.news

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsSection(@Json(name = "title") val title: String,
                       @Json(name = "sectionType") val sectionType: SectionType,
                       @Json(name = "data") val data: List<NewsGroupData>?,
                       @Json(name = "hasShowAllCard") val hasShowAllCard : Boolean?)
