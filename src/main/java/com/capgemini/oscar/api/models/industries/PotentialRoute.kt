/*
 * Models a potential route from the API, linking it to its industry, use cases, CxO profiles,
 * offers and articles, and lets it be saved as a favorite. id and title must be present and
 * non-null; the other nullable properties have no default, so Moshi sets them to null when their
 * keys are absent.
 */
package com.capgemini.oscar.api.models.industries

import app.favorite.FavoriteKind
import com.capgemini.oscar.api.models.favorite.FavoriteSavable
import com.capgemini.oscar.api.models.news.News
import com.capgemini.oscar.api.models.offers.Offer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds a LandeVio, which in turn can list PotentialRoutes. An absent isFavorite or
 * hasMoreItems defaults to false, but an explicit null stays null.
 */
@JsonClass(generateAdapter = true)
class PotentialRoute(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "landeVio") val landeVio: LandeVio?,
    @Json(name = "industry") val industry: Industry?,
    @Json(name = "relatedUseCases") val useCases: List<IndustryUseCase>?,
    @Json(name = "relatedCxoProfiles") val cxoProfiles: List<CxOProfile>?,
    @Json(name = "relatedOffers") val offers: List<Offer>?,
    @Json(name = "relatedArticles") val articles: List<News>?,
    @Json(name = "isFavorite") val isFavorite: Boolean? = false,
    @Json(name = "hasMoreItems") val hasMoreItems: Boolean? = false
) : FavoriteSavable {
    /**
     * The route's own id, paired with KindPotentialRoute, serves as its favorite key.
     */
    override val favoriteId: Long
        get() = id
    override val favoriteKind: FavoriteKind
        get() = FavoriteKind.KindPotentialRoute
}
