/*
 * Holds a keyword, its definition text and an integer id, all required in JSON.
 */
package com.capgemini.oscar.api.models.topic

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Definition(
    @Json(name = "id") val id: Int,
    @Json(name = "keyword") val keyword: String,
    @Json(name = "definition") val definition: String
)
