/*
 * Holds one audio item from JSON, mapping audioDuration to duration and picture to photo; only
 * question and isFavorite may be absent or null.
 */
package com.capgemini.oscar.api.models.topic

import com.capgemini.oscar.api.models.Resource

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Audio(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "audioDuration") val duration: Long,
    @Json(name = "url") val url: String,
    @Json(name = "picture") val photo: Resource,
    @Json(name = "question") val question: String?,
    @Json(name = "isFavorite") val isFavorite: Boolean?
)
