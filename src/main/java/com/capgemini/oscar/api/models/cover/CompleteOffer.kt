/*
 * Pairs an optional list of card groups with a required, reassignable cover detail for Moshi.
 */
package com.capgemini.oscar.api.models.cover

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompleteOffer(
        @Json(name = "cardsGroups") val cardsGroups: List<CardsGroup>?,
        @Json(name = "coverDetails") var coverDetails: CoverDetail
)
