/*
 * Holds one tool record read from JSON, with a required integer id and optional text fields, and
 * turns the raw last-updated text into a Date.
 */
package com.capgemini.oscar.api.models.gport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@JsonClass(generateAdapter = true)
data class GtmToolsItem(
    @Json(name = "id")
    val id: Int,
    @Json(name = "title")
    val title: String?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "ext")
    val ext: String?,
    @Json(name = "lastUpdatedDate")
    val lastUpdatedDate: String?,
) {
    /**
     * Returns null when the text is null; text not in the form yyyy-MM-dd HH:mm:ss, such as
     * 2021-03-05, throws ParseException.
     */
    @Throws(ParseException::class)
    fun parseLastUpdatedDate(): Date? = lastUpdatedDate?.let { date ->
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date)
    }
}
