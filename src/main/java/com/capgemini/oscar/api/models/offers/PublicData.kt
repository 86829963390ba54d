package com.capgemini.oscar.api.models.offers

import com.capgemini.oscar.api.models.expert.Expert
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class which represents the Public Data section of an Offer.
 *
 * @param publicHeadline Optional Public Headline
 * @param publicDescription Optional Public Offer Description
 * @param publicPunchline Optional Public Punchline
 * @param publicAuthorName Optional Public Author Name
 * @param publicJobTitle Optional Public Author Job Title
 * @param publicFooterDescription Optional Public Footer Description
 * @param publicRelatedExperts Optional List of Public Related Experts
 * @param publicRelatedOffers Optional List of Public Related Offers
 */
@JsonClass(generateAdapter = true)
data class PublicData(
    @Json(name = "publicHeadline")
    val publicHeadline: String? = null,
    @Json(name = "publicDescription")
    val publicDescription: String? = null,
    @Json(name = "publicPunchline")
    val publicPunchline: String? = null,
    @Json(name = "publicAuthorName")
    val publicAuthorName: String? = null,
    @Json(name = "publicJobTitle")
    val publicJobTitle: String? = null,
    @Json(name = "publicFooterDescription")
    val publicFooterDescription: String? = null,
    @Json(name = "publicRelatedExperts")
    val publicRelatedExperts: List<Expert>? = null,
    @Json(name = "publicRelatedOffers")
    val publicRelatedOffers: List<Offer>? = null
)
