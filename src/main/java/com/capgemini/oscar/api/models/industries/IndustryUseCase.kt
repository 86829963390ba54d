/*
 * Holds one industry use case as read from JSON. The optional properties are nullable but have no
 * default values, so every constructor call must supply all eight arguments; experts and offers
 * are read from the "related…" keys.
 */
package com.capgemini.oscar.api.models.industries

import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.api.models.offers.Offer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class IndustryUseCase(
    @Json(name = "id") val id: Long,
    @Json(name = "clientName") val clientName: String,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "date") val date: String?,
    @Json(name = "geographicalArea") val geographicalArea: String?,
    @Json(name = "relatedExperts") val experts: List<Expert>?,
    @Json(name = "relatedOffers") val offers: List<Offer>?
)
