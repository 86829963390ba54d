/*
 * Author model read from JSON; every field is nullable, so an absent key leaves that field null.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Author(
    @Json(name = "name") val name: String?,
    @Json(name = "jobTitle") val jobTitle: String?,
    @Json(name = "picture") val picture: Resource?
)
