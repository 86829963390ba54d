/*
 * Holds a date, number and unit, all kept as nullable strings as read from the JSON.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NumberModel(
    @field:Json(name = "date")
    val date: String?,
    @field:Json(name = "number")
    val number: String?,
    @field:Json(name = "unit")
    val unit: String?
)
