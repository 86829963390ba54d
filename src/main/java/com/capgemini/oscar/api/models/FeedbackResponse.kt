/*
 * Holds one feedback response item; the JSON key value is read into description, and explanation
 * defaults to null.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackResponse(
    @field:Json(name = "id")
    var id: Int,
    @field:Json(name = "value")
    var description: String,
    @field:Json(name = "explanation")
    var explanation: String? = null
)
