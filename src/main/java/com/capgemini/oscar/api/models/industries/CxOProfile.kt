/*
 * A profile read by CxOProfileJsonAdapter, where id, title and acronym must be present and
 * non-null and the other fields may be null. As a FavoriteSavable it uses its id as favoriteId and
 * always reports FavoriteKind.KindCxOProfile.
 */
package com.capgemini.oscar.api.models.industries

import app.favorite.FavoriteKind
import com.capgemini.oscar.api.models.favorite.FavoriteSavable
import com.capgemini.oscar.api.models.topic.Interview
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CxOProfile(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "acronym") val acronym: String,
    @Json(name = "description") val description: String?,
    @Json(name = "relatedInterviews") val interviews: List<Interview>?,
    @Json(name = "hasRelatedInterviews") val hasRelatedInterviews: Boolean?,
    @Json(name = "isHighlighted") val isHighlighted: Boolean?
) : FavoriteSavable {
    override val favoriteId: Long
        get() = id
    override val favoriteKind: FavoriteKind
        get() = FavoriteKind.KindCxOProfile
}
