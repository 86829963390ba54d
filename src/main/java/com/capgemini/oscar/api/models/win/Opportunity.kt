/*
 * JSON record of an opportunity. Six strings are required, the other fields may be null, and
 * totalBookingsInEuros defaults to EnumAmount.Unknown when the JSON lacks it.
 * OpportunityJsonAdapter decodes it and relies on that default through Kotlin's default-argument
 * constructor.
 */
package com.capgemini.oscar.api.models.win

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Opportunity(
        @Json(name = "thorId") val thorId: String,
        @Json(name = "thorInternalId") val thorInternalId: String?,
        @Json(name = "name") val name: String,
        @Json(name = "accountId") val accountId: String,
        @Json(name = "accountName") val accountName: String,
        @Json(name = "accountLocation") val accountLocation: String,
        @Json(name = "sector") val sector: String?,
        @Json(name = "bidType") val bidType: String?,
        @Json(name = "totalBookingsInEuros") val totalBookingsInEuros: EnumAmount = EnumAmount.Unknown,
        @Json(name = "contractDuration") val contractDuration: Int?,
        @Json(name = "offerName") val offerName: List<String>?,
        @Json(name = "portfolioEntry") val portfolioEntry: List<String>?
)
