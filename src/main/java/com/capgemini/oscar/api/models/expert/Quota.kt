/*
 * Holds an expert's quota figures as read from JSON: limit, credit, refund date and display flags,
 * with the refund date kept as text.
 */
package com.capgemini.oscar.api.models.expert

import app.ui.bindings.DateUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
class Quota(
    @Json(name = "limit") val limit: Int,
    @Json(name = "credit") val credit: Int,
    @Json(name = "refundDate") val refundDate: String,
    @Json(name = "shouldDisplay") val shouldDisplayHideView: Boolean?,
    @Json(name = "isWhitelisted") val isWhitelisted: Boolean
) : Serializable {

    /**
     * Parses refundDate anew through DateUtils on every read, and nothing is cached.
     */
    val refundDateFormat: Date
        get() {
            return DateUtils.parseDateLenient(this.refundDate)
        }

}
