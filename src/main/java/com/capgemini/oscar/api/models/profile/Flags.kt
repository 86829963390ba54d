/*
 * Wraps the FeatureFlipping switches under a single required "features" key.
 */
package com.capgemini.oscar.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Flags(
    @Json(name = "features") val features: FeatureFlipping
)
