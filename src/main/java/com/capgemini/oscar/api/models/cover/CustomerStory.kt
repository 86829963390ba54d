/*
 * Describes one customer story with a title, description, client and index, all required; as a
 * plain class it compares by identity.
 */
package com.capgemini.oscar.api.models.cover

import com.capgemini.oscar.api.models.Client
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomerStory(
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "client")
    val client: Client,
    @Json(name = "index")
    val index: Int
)
