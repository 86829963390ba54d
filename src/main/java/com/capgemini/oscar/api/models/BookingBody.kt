/*
 * Mutable booking request body with four required string fields, which BookingBodyJsonAdapter
 * turns into JSON and back.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingBody(
    @Json(name = "startingDateTime")
    var startingDateTime: String,

    @Json(name = "subject")
    var subject: String,

    @Json(name = "description")
    var description: String,

    @Json(name = "timezone")
    var timezone: String
)
