package com.capgemini.oscar.api.models.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The token endpoint's answer, in the OAuth 2 wire names.
 */
@JsonClass(generateAdapter = true)
data class AuthAuthorizationResponse(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "refresh_token") val refreshToken: String?
)
