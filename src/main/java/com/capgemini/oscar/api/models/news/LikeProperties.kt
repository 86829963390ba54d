/*
 * Reads the JSON key "likesNumber" into a non-null like count.
 */
package com.capgemini.oscar.api.models.news

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikeProperties(

    @Json(name = "likesNumber") val likeNumber: Int
)
