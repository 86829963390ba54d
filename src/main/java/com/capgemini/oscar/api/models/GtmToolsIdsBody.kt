/*
 * Request body carrying a list of integer ids under the JSON key ids.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GtmToolsIdsBody(
    @field:Json(name = "ids")
    var ids: List<Int>
)
