/*
 * Holds one client success story as Moshi reads it; id, title, description, year and client must
 * be present and non-null, while industry, geographicalArea, amount and sector may be null or
 * missing.
 */
package com.capgemini.oscar.api.models.cover

import com.capgemini.oscar.api.models.Client
import com.capgemini.oscar.api.models.industries.Industry
import com.capgemini.oscar.api.models.sector.Sector
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON keys id and geographicalArea map to cardGroupId and continent.
 */
@JsonClass(generateAdapter = true)
class ClientSuccessStory(
        @Json(name = "id")
        val cardGroupId: Long,
        @Json(name = "title")
        val title: String,
        @Json(name = "description")
        val description: String,
        @Json(name = "industry")
        val industry: Industry?,
        @Json(name = "year")
        val year: String,
        @Json(name = "geographicalArea")
        val continent: String?,
        @Json(name = "client")
        val client: Client,
        @Json(name = "amount")
        val amount: String?,
        @Json(name = "sector")
        val sector: Sector?
)
