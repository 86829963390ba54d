/*
 * Holds one win record in its JSON form. Only name and description may be null, and those two may
 * also be left out of the input.
 */
package com.capgemini.oscar.api.models.win

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set to true, Moshi looks up the WinJsonAdapter class next to this type
 * instead of using reflection.
 */
@JsonClass(generateAdapter = true)
data class Win(
        @Json(name = "id") val id: Long,
        @Json(name = "uuid") val uuId: String,
        @Json(name = "name") var name: String?,
        @Json(name = "description") var description: String?,
        @Json(name = "isMine") val isMine: Boolean,
        @Json(name = "customer") val customer: ThorCustomer,
        @Json(name = "opportunity") val opportunity: Opportunity
)
