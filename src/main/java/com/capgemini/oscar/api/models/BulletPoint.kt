/*
 * Bullet point read from JSON; the JSON key title maps to the property label.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BulletPoint(
    @Json(name = "title") val label: String?,
    @Json(name = "description") val description: String?
)
