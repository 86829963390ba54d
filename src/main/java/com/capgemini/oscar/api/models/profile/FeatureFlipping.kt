/*
 * Three required, non-null boolean switches, nested under the "features" key of Flags.
 */
package com.capgemini.oscar.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeatureFlipping(
    @Json(name = "redirectedNews") val redirectedNews: Boolean,
    @Json(name = "userWins") val userWins: Boolean,
    @Json(name = "industries") val industries: Boolean
)
