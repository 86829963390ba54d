/*
 * Mapped from JSON, with the picture key held as photo. id, title, photo and sectors are non-null
 * types, so Moshi rejects them if null or missing. Both interview lists and experts may be null.
 */
package com.capgemini.oscar.api.models.topic

import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.api.models.sector.Sector
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Topic(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "picture") val photo: Resource,
    @Json(name = "sectors") val sectors: List<Sector>,
    @Json(name = "interviews") val interviews: List<Interview>?,
    @Json(name = "relevantInterviews") val relevantInterviews: List<Interview>?,
    @Json(name = "experts") val experts: List<Expert>?
)
