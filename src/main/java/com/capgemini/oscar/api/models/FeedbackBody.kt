/*
 * Holds five JSON-mapped fields. Only content has no default, so it must be given; the others
 * default to null, and all are var, so they can be changed after construction.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackBody(
        @Json(name = "reasonId")
        var reasonId: Int? = null,
        @Json(name = "content")
        var content: String,
        @Json(name = "deviceOS")
        var deviceOS: String? = null,
        @Json(name = "deviceModel")
        var deviceModel: String? = null,
        @Json(name = "oscarVersion")
        var oscarVersion: String? = null
)
