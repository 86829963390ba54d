package com.capgemini.oscar.api.models

import com.capgemini.oscar.api.models.offers.Offer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Nothing relates total to items.size; both are taken as sent.
 */
@JsonClass(generateAdapter = true)
class ResultOffers(
    @Json(name = "total")
    val total: Int,
    @Json(name = "items")
    val items: List<Offer>
)
