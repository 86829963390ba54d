/*
 * Holds a user's first and last name, read from firstname and lastname.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
        @Json(name = "firstname") val firstName: String?,
        @Json(name = "lastname") val lastName: String?
)
