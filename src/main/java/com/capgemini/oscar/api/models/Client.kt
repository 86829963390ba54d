/*
 * Holds a client with a required id and name and an optional sector, mapped from JSON.
 */
package com.capgemini.oscar.api.models

import com.capgemini.oscar.api.models.sector.Sector
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Client(
        @Json(name = "id") val id: Int,
        @Json(name = "name") val name: String,
        @Json(name = "sector") val sector: Sector?
)
