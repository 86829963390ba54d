/*
 * Models a LandeVio record read from the API, mapping JSON keys such as relatedPotentialRoutes and
 * nbRoutes onto shorter Kotlin names. Only id and title are required; every other property has a
 * default, so Moshi, via LandeVioJsonAdapter, fills in absent keys.
 */
package com.capgemini.oscar.api.models.industries

import app.favorite.FavoriteKind
import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.api.models.favorite.FavoriteSavable
import com.capgemini.oscar.api.models.news.News
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LandeVio(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "image") val image: Resource? = null,
    @Json(name = "summary") val summary: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "relatedPotentialRoutes") val potentialRoutes: List<PotentialRoute>? = null,
    @Json(name = "relatedExperts") val experts: List<Expert>? = null,
    @Json(name = "relatedArticles") val articles: List<News>? = null,
    @Json(name = "isFavorite") val isFavorite: Boolean? = false,
    @Json(name = "industry") val industry: Industry? = null,
    @Json(name = "nbRoutes") val totalRoute: Int = 0
) : FavoriteSavable {
    /**
     * favoriteId is the record's own id, and favoriteKind tells it apart from a PotentialRoute,
     * whose favoriteId is also its own id.
     */
    override val favoriteId: Long
        get() = id
    override val favoriteKind: FavoriteKind
        get() = FavoriteKind.KindLandeVio
}
