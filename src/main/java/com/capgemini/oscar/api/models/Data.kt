/*
 * Holds one JSON model that Moshi decodes from a payload, gathering every optional field a content
 * item may carry: text, numbers, media resources, an author, experts, offers and a playlist.
 */
package com.capgemini.oscar.api.models

import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.offers.ProsConsSection
import com.capgemini.oscar.api.models.topic.Playlist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "label")
    val label: String?,
    @Json(name = "alternativeLabel")
    val alternativeLabel: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "title2")
    val title2: String?,
    @Json(name = "description2")
    val description2: String?,
    @Json(name = "htmlLightField")
    val htmlLightField: String?,
    @Json(name = "number1")
    val number1: NumberModel?,
    @Json(name = "number2")
    val number2: NumberModel?,
    @Json(name = "growthRate")
    val growthRate: String?,
    @Json(name = "sourceName")
    val sourceName: String?,
    @Json(name = "sourceDescription")
    val sourceDescription: String?,
    @Json(name = "animation")
    val animation: Resource?,
    @Json(name = "logo")
    val logo: Resource?,
    @Json(name = "photo")
    val photo: Resource?,
    @Json(name = "bigpoints")
    val bigPoints: List<String>?,
    @Json(name = "video")
    val video: Resource?,
    @Json(name = "thumbnail")
    val thumbnails: Resource?,
    @Json(name = "publicationDate")
    val publicationDate: String?,
    @Json(name = "readingTime")
    val readingTime: Int?,
    @Json(name = "bulletpoints")
    val bulletPoints: List<BulletPoint>?,
    @Json(name = "logos")
    val logos: List<Resource>?,
    @Json(name = "quote")
    val quote: String?,
    @Json(name = "author")
    val author: Author?,
    @Json(name = "sections")
    val prosCons: List<ProsConsSection>?,
    @Json(name = "gportId")
    val gPortId: Long?,
    @Json(name = "experts")
    val experts: List<Expert>?,
    @Json(name = "offers")
    val offers: List<Offer>?,
    @Json(name = "oscar_type")
    val oscarType: String?,
    @Json(name = "cxoPersona")
    val cxoPersona: String?,
    @Json(name = "playlist")
    val playlist: Playlist?
)
