/*
 * JSON customer record with required thorId and name and an optional location, read and written by
 * ThorCustomerJsonAdapter.
 */
package com.capgemini.oscar.api.models.win

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ThorCustomer(
        @Json(name = "thorId") val thorId: String,
        @Json(name = "name") val name: String,
        @Json(name = "location") val location: String?
)
