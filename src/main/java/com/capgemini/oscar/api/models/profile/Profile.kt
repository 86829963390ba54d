/*
 * Holds a user profile decoded from JSON; only photo and totalWins are nullable, and every other
 * field is required.
 */
package com.capgemini.oscar.api.models.profile

import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.expert.Quota
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Several property names differ from their JSON keys; for example, firstName reads "firstname" and
 * totalIndustries reads "sectorsCount".
 */
@JsonClass(generateAdapter = true)
class Profile(
        @field:Json(name = "id") val id: Int,
        @field:Json(name = "firstname") val firstName: String,
        @field:Json(name = "lastname") val lastName: String,
        @field:Json(name = "mail") val email: String,
        @field:Json(name = "photo") val photo: Resource?,
        @field:Json(name = "winsCount") val totalWins: Int?,
        @field:Json(name = "sectorsCount") val totalIndustries: Int,
        @field:Json(name = "shouldDisplayOnboarding") val displayOnboarding: Boolean,
        @field:Json(name = "quota") val quota: Quota
)
