/*
 * Models a search response with required results and query terms, plus optional per-category
 * counts that decide emptiness.
 */
package com.capgemini.oscar.api.models.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchResult(

        @Json(name = "results") val items: List<ItemResult>,

        @Json(name = "expertsCount") val expertsCount: Int?,

        @Json(name = "offersCount") val offersCount: Int?,

        @Json(name = "interviewsCount") val interviewsCount: Int?,

        @Json(name = "useCasesCount") val useCasesCount: Int?,

        @Json(name = "newsCount") val newsCount: Int?,

        @Json(name = "externalNewsCount") val externalNewsCount: Int?,

        @Json(name = "queryTerms") val queryTerms: List<String>,

        @Json(name = "contentType") val contentType: String?
) {

    /**
     * check if this result contains no result
     */

    fun isEmpty() = total() == 0


    /**
     * Adds the list size to each non-null count among experts, use cases, news and external news;
     * offersCount and interviewsCount are left out. Example: 3 items, expertsCount 2,
     * useCasesCount null, newsCount 0, externalNewsCount 1 gives 6.
     */
    fun total(): Int {
        var total = items.size

        expertsCount?.let { total += it }
        useCasesCount?.let { total += it }
        newsCount?.let { total += it }
        externalNewsCount?.let { total += it }

        return total
    }


}
