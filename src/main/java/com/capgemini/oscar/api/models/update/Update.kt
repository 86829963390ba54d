/*
 * Holds one update entry whose priority is read from the JSON key updatePriority.
 */
package com.capgemini.oscar.api.models.update

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Update(
        @Json(name = "version") val version: Int,
        @Json(name = "updatePriority") val priority: Int
)
