/*
 * Request payload holding one required email string under the key email.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterBody(
        @Json(name = "email") val email: String
)
