/*
 * Holds a single required, non-null token string read from JSON.
 */
package com.capgemini.oscar.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GuestToken(
    @Json(name = "token") val token: String
)
