/*
 * Holds one news group entry decoded from JSON by Moshi. It has six optional payload properties
 * and one required type. The JSON key lastCxoInterview fills the interview property.
 */
package com.capgemini.oscar.api.models.news

import com.capgemini.oscar.api.models.topic.Interview
import com.capgemini.oscar.api.models.win.Win
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsGroupData(
    @Json(name = "news")
    val news: News?,
    @Json(name = "externalNews")
    val externalNews: ExternalNews?,
    @Json(name = "win")
    val win: Win?,
    @Json(name = "externalSharedArticle")
    val externalSharedArticle: ExternalSharedArticle?,
    @Json(name = "topicFolder")
    val topicFolder: NewsTopic?,
    @Json(name = "lastCxoInterview")
    val interview: Interview?,
    @Json(name = "type")
    val type: NewsGroupType
)
