/*
 * Maps the search API's item type strings to constants through @Json, where the constant name does
 * not always match the string: "group-offer" reads as OFFER and "offer" as SUB_OFFER.
 */
package com.capgemini.oscar.api.models.search

import com.capgemini.oscar.R
import com.squareup.moshi.Json

/**
 * Item types sent by the search; the MORE_* values only label the "show more" rows of the UI.
 */
enum class ResultType(val resId: Int? = null) {
    @Json(name = "expert")
    EXPERT,
    @Json(name = "group-offer")
    OFFER,
    @Json(name = "offer")
    SUB_OFFER,
    @Json(name = "nso")
    NSO,
    @Json(name = "sub-nso")
    SUB_NSO,
    @Json(name = "transverse-offer")
    TO,
    @Json(name = "sub-transverse-offer")
    SUB_TO,
    @Json(name = "news")
    NEWS,
    @Json(name = "externalNews")
    EXTERNAL_NEWS,
    @Json(name = "interview")
    INTERVIEW,
    @Json(name = "useCase")
    USE_CASE,
    @Json(name = "bestCase")
    BEST_CASE,
    @Json(name = "industry")
    INDUSTRY,
    @Json(name = "landeVio")
    PATH_FORWARD,
    MORE_EXPERT,
    MORE_OFFERS(R.string.search_more_offers),
    MORE_OFFER_GROUPS,
    MORE_NEWS(R.string.search_more_news),
    MORE_EXTERNAL_NEWS(R.string.search_more_external_news),
    MORE_INTERVIEW(R.string.search_more_interviews),
    MORE_REFERENCES(R.string.search_more_references),
    MORE_USE_CASES,
    MORE_GTM_TOOLS,
    MORE_GTM_TOOL
}
