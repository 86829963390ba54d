package com.capgemini.oscar.api.models.news

import app.favorite.FavoriteKind
import com.capgemini.oscar.api.models.DisplayableUrl
import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.sector.Sector
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Base external news information.
 *
 * @property id                    news id.
 * @property title                 news title.
 * @property photo                 news photo.
 * @property video                 news video.
 * @property url                   news url.
 * @property tags                  news keywords.
 * @property sectors               news sectors.
 * @property isEncourageShare      boolean value if that news should be encouraged to be shared.
 * @property website               news external website.
 */
@JsonClass(generateAdapter = true)
data class ExternalNews(
        @Json(name = "id") val id: Long?,
        @Json(name = "title") val title: String = "",
        @Json(name = "photo") val photo: Resource? = null,
        @Json(name = "video") val video: Resource? = null,
        @Json(name = "url") val url: DisplayableUrl? = null,
        @Json(name = "tags") val tags: List<String>? = null,
        @Json(name = "sectors") val sectors: List<Sector>? = null,
        @Json(name = "isEncourageShare") val isEncourageShare: Boolean = false,
        @Json(name = "website") val website: String = ""
) : AbstractNews {

        /**
         * Every item without an id gets the favorite id -1, so such items share one favorite id.
         */
        override val favoriteId get() = id ?: -1L

        override val favoriteKind get() = FavoriteKind.KindExternalNews
}
