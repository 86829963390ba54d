/*
 * Holds one industry record. The Json annotations map wire keys such as "name" and
 * "relatedLandeVio" to properties with other names. The five trailing properties default to null
 * when their keys are absent.
 */
package com.capgemini.oscar.api.models.industries

import com.capgemini.oscar.api.models.sector.Sector
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Industry(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val title: String,
    @Json(name = "description") val description: String? = null,
    @Json(name = "relatedImperatives") val imperatives: List<Imperative>? = null,
    @Json(name = "relatedLandeVio") val pathForwards: List<LandeVio>? = null,
    @Json(name = "relatedCxoProfiles") val cxoProfiles: List<CxOProfile>? = null,
    @Json(name = "sectors") val sectors: List<Sector>? = null
)
