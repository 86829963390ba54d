/*
 * Holds three optional lists that default to null when their keys are absent, and a required flag
 * read from the JSON key "showAllCustomerStories" rather than from its property name.
 */
package com.capgemini.oscar.api.models.cover

import com.capgemini.oscar.api.models.offers.Offer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoverDetail(
    @Json(name = "customerStories")
    val customerStories: List<CustomerStory>? = null,
    @Json(name = "relatedNSO")
    val relatedNSO: List<Offer>? = null,
    @Json(name = "relatedOffers")
    val relatedOffers: List<Offer>? = null,
    @Json(name = "showAllCustomerStories")
    val showAllButton: Boolean
)
