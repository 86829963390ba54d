/*
 * Response payload carrying the registered email string, required, under the key email.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterResponse(
        @Json(name = "email") val email: String
)
