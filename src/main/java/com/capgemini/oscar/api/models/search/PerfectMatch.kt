/*
 * Holds a perfect-match response: an optional best Expert, further matching experts, and the
 * available language and grade lists. Every field is nullable and bound to its JSON key.
 */
package com.capgemini.oscar.api.models.search

import com.capgemini.oscar.api.models.expert.Expert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PerfectMatch(
    @Json(name = "perfectMatch")
    val perfectMatch: Expert?,

    @Json(name = "otherMatches")
    val otherMatches: List<Expert>?,

    @Json(name = "availableLanguages")
    val availableLanguages: List<String>?,

    @Json(name = "availableGrades")
    val availableGrade: List<String>?
)
