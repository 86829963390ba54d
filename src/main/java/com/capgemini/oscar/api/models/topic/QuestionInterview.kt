package com.capgemini.oscar.api.models.topic

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * index is the question's place in the interview's playlist; duration is in seconds.
 */
@JsonClass(generateAdapter = true)
data class QuestionInterview(
    @Json(name = "index") val index: Int,
    @Json(name = "title") val title: String,
    @Json(name = "duration") val duration: Long
)
