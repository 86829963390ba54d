/*
 * Holds one offer as it is read from or written to JSON, with each property bound to the JSON key
 * of the same name; id, oneChanceIn and isAlreadyRated must be present, and the other properties
 * may be null.
 */
package com.capgemini.oscar.api.models

import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.api.models.cover.CustomerStory
import com.capgemini.oscar.api.models.sector.Sector
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi finds CompleteOfferJsonAdapter by this class's name; sectors and customerStories default
 * to null, and isAlreadyRated is the only var, so it can be changed after parsing.
 */
@JsonClass(generateAdapter = true)
data class CompleteOffer constructor(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "photo") val photo: Resource?,
    @Json(name = "cardsGroups") val cardsGroups: List<CardsGroup>?,
    @Json(name = "background") val background: Resource?,
    @Json(name = "sectors") val sectors: List<Sector>? = null,
    @Json(name = "customerStories") val customerStories: List<CustomerStory>? = null,
    @Json(name = "oneChanceIn") val oneChanceIn: Int,
    @Json(name = "isAlreadyRated") var isAlreadyRated: Boolean
)
