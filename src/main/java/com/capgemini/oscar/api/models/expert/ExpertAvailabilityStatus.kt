/*
 * Wraps a nullable list of availability dates read from the JSON "status" key.
 */
package com.capgemini.oscar.api.models.expert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExpertAvailabilityStatus(
    @field:Json(name = "status")
    val status: List<AvailabilityDate>?
)
