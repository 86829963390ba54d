/*
 * Holds only an optional list of cards groups, read from the cardsGroups key.
 */
package com.capgemini.oscar.api.models

import com.capgemini.oscar.api.models.cover.CardsGroup
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferLite(
        @Json(name = "cardsGroups") val cardsGroups: List<CardsGroup>?
)
