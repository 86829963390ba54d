/*
 * Carries a perfect-match request. offerGroupId is the only non-null field, and the JSON keys
 * languages and neededGrades feed the properties language and neededRank.
 */
package com.capgemini.oscar.api.models.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PerfectMatchBody(
    @Json(name = "offerGroupId")
    val offerGroupId: Long,

    @Json(name = "offerId")
    val offerId: Long?,

    @Json(name = "reason")
    val reason: String?,

    @Json(name = "placeId")
    val placeId: String?,

    @Json(name = "languages")
    val language: List<String>?,

    @Json(name = "neededGrades")
    val neededRank: List<String>?
)
