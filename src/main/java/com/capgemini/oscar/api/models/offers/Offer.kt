/*
 * Models an offer decoded from JSON by a Moshi-generated adapter: each property is read from the
 * key named in its annotation, and a key that is absent falls back to the constructor default. The
 * offers and focusOffers lists hold further Offer values, so nested offers decode in one pass.
 */
package com.capgemini.oscar.api.models.offers

import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.api.models.cover.CoverDetail
import com.capgemini.oscar.api.models.industries.Industry
import com.capgemini.oscar.api.models.sector.Sector
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The id parameter has no default, so a payload without "id" fails to decode. A missing
 * "parentOfferGroupId" yields -1 rather than null.
 */
@JsonClass(generateAdapter = true)
data class Offer(
    @field:Json(name = "id") val id: Long,
    @field:Json(name = "parentOfferGroupId") val parentId: Long? = -1L,
    @field:Json(name = "title") val title: String = "",
    @field:Json(name = "photo") val photo: Resource? = null,
    @field:Json(name = "description") val description: String? = null,
    @field:Json(name = "cardsGroups") var cardsGroups: List<CardsGroup>? = null,
    @field:Json(name = "background") val background: Resource? = null,
    @field:Json(name = "offers") val offers: List<Offer>? = null,
    @field:Json(name = "focusOffers") val focusOffers: List<Offer>? = null,
    @field:Json(name = "sectors") val sectors: List<Sector>? = null,
    @field:Json(name = "gportOfferId") val gportOfferId: Long? = null,
    @field:Json(name = "isOptimized") val isOptimized: Boolean = false,
    @field:Json(name = "coverDetails") var coverDetails: CoverDetail? = null,
    @field:Json(name = "industry") var industry: Industry? = null,
    @field:Json(name = "oneChanceIn") var oneChanceIn: Int = 3,
    @field:Json(name = "isAlreadyRated") var isAlreadyRated: Boolean = false,
    @field:Json(name = "type") val type: OfferType = OfferType.SUB_OFFER,
    @field:Json(name = "publicData") val publicData: PublicData? = null
) {
    /**
     * Defers to the type's own flag, so an offer without a "type" key answers as SUB_OFFER does.
     */
    val isSubOffer get() = type.isSubOffer
}
