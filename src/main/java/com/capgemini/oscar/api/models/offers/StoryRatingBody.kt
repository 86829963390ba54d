/*
 * Holds a story rating as sent in JSON; the "question" and "answers" keys map to questionId and
 * arguments, and comment may be null.
 */
package com.capgemini.oscar.api.models.offers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoryRatingBody(
    @Json(name = "rate") val rate: Int,
    @Json(name = "question") val questionId: Int,
    @Json(name = "answers") val arguments: List<Int>,
    @Json(name = "comment") val comment: String?
)
