/*
 * Lists the offer kinds that arrive as a JSON type value, with Moshi matching wire strings through
 * the @Json names. Each constant also carries a query string, a sub-offer flag and a string
 * resource for its header. Each top-level kind pairs with a sub kind that shares its resource.
 */
package com.capgemini.oscar.api.models.offers

import androidx.annotation.StringRes
import com.capgemini.oscar.R
import com.squareup.moshi.Json

import java.io.Serializable

enum class OfferType(
        val query: String,
        val isSubOffer: Boolean,
        @StringRes val displayName: Int
) : Serializable {
    @Json(name = "group-offer")
    OFFER("offers-groups", false, R.string.fragment_header_offers),

    @Json(name = "offer")
    SUB_OFFER("offers", true, R.string.fragment_header_offers),

    @Json(name = "nso")
    NSO("nsos", false, R.string.fragment_header_nso),

    @Json(name = "sub-nso")
    SUB_NSO("sub-nsos", true, R.string.fragment_header_nso),

    @Json(name = "transverse-offer")
    TO("transverses-offers", false, R.string.fragment_header_to),

    @Json(name = "sub-transverse-offer")
    SUB_TO("sub-transverse-offers", true, R.string.fragment_header_to),

    /**
     * NULL reuses OFFER's query but has displayName 0, which Android never assigns as a resource
     * ID, so it cannot be resolved to text.
     */
    @Json(name = "")
    NULL("offers-groups", false, 0)
}
