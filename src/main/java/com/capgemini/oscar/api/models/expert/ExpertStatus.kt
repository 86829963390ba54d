/*
 * Carries one optional status string for JSON conversion.
 */
package com.capgemini.oscar.api.models.expert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExpertStatus(@Json(name = "status") val status: String?)
