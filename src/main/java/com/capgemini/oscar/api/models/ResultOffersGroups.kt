package com.capgemini.oscar.api.models

import com.capgemini.oscar.api.models.offers.Offer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Same shape as ResultOffers: items still holds Offer entries.
 */
@JsonClass(generateAdapter = true)
class ResultOffersGroups(
    @Json(name = "total")
    val total: Int,
    @Json(name = "items")
    val items: List<Offer>
)
