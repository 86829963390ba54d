/*
 * Holds the onboarding version and OS for a JSON body; only the version may be null or absent.
 */
package com.capgemini.oscar.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnBoardingBody(
    @Json(name = "lastOnboardingVersion") val lastOnboardingVersion: String?,
    @Json(name = "lastOnboardingOs") val lastOnboardingOs: String
)
