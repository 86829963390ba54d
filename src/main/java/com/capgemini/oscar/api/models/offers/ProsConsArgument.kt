/*
 * Holds one argument's text with a flag saying whether it counts for or against; both are
 * required, non-null JSON values.
 */
package com.capgemini.oscar.api.models.offers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProsConsArgument(
        @field:Json(name = "isPositive")
        val isPositive: Boolean,
        @field:Json(name = "argument")
        val argument : String
)
