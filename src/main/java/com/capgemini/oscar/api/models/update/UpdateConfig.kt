/*
 * Wraps an optional list of Update entries read from the updates key.
 */
package com.capgemini.oscar.api.models.update

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateConfig(
        @Json(name = "updates") val updates: List<Update>?
)
