/*
 * Holds two required strings, displayed and full; @JsonClass(generateAdapter = true) has Moshi
 * convert it with DisplayableUrlJsonAdapter.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisplayableUrl(
    @Json(name = "displayed")
    val displayed: String,

    @Json(name = "full")
    val full: String
)
