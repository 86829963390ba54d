/*
 * Pairs a total count with a list of CardsGroupLite items for JSON mapping by Moshi.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResultUseCases(
        @field:Json(name = "total")
        val total: Int,
        @field:Json(name = "items")
        val items: List<CardsGroupLite>
)
