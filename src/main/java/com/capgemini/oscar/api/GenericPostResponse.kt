/*
 * Holds the one message string that many POST, PATCH and DELETE endpoints decode into.
 */
package com.capgemini.oscar.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenericPostResponse(
    @Json(name = "message")
    val message: String
)
