/*
 * Autocomplete suggestion parsed from JSON; suggestion and type are both required and non-null.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AutocompleteResult(@Json(name = "suggestion") val suggestion: String,
                         @Json(name = "type") val type: String)
