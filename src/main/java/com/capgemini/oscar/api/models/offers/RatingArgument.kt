package com.capgemini.oscar.api.models.offers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class which pairs a value with its id.
 *
 * @param id an Int identifier of this argument.
 * @param value the String value paired with [id].
 */
@JsonClass(generateAdapter = true)
data class RatingArgument(
    @Json(name = "id")
    val id: Int,

    @Json(name = "value")
    val value: String
)
