/*
 * Groups titled pros and cons arguments; both the title and the argument list are required,
 * non-null JSON values.
 */
package com.capgemini.oscar.api.models.offers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProsConsSection(
        @field:Json(name = "title")
        val title: String,
        @field:Json(name = "arguments")
        val arguments : List<ProsConsArgument>
)
