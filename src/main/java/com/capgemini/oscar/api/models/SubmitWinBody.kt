/*
 * Carries the fields of a win submission as nullable values, with sectorId serialized as "sector",
 * offerId as "offerGroup" and amount as "tcv".
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitWinBody(
        @Json(name = "clientName")
        val clientName: String?,
        @Json(name = "sector")
        val sectorId: Long?,
        @Json(name = "offerGroup")
        val offerId: Long?,
        @Json(name = "description")
        val description: String?,
        @Json(name = "tcv")
        val amount: Long?,
        @Json(name = "contractDuration")
        val contractDuration: String?
)
