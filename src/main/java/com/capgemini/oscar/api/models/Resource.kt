/*
 * Describes a file resource by type and url, with title and id defaulting to null when absent.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Resource(
  @Json(name = "fileType") val fileType: String?,
  @Json(name = "url") val url: String?,
  @Json(name = "title") val title: String? = null,
  @Json(name = "id") val id: Long? = null
)
