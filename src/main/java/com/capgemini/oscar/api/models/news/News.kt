/*
 * Holds one news item decoded from API JSON with Moshi. Nested folder and related-article lists
 * reuse the same type, so an item can carry child items. Event start and end dates stay as raw
 * strings and are parsed into OpenDate each time they are read. Through AbstractNews, the item
 * gives the favorites code its id and a fixed news kind.
 */
package com.capgemini.oscar.api.models.news

import app.favorite.FavoriteKind
import app.ui.bindings.DateUtils
import app.ui.util.OpenDate
import app.ui.util.toOpenDate
import com.capgemini.oscar.api.models.Author
import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.api.models.topic.Playlist
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Calendar

/**
 * Moshi's generated adapter uses the declared defaults when a key is absent, and id has no
 * default, so it must be present. The JSON keys relatedOffers and newsType map to the differently
 * named relatedOffer and type.
 */
@JsonClass(generateAdapter = true)
data class News(

    @Json(name = "id")
    val id: Long,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "photo")
    val photo: Resource? = null,
    @Json(name = "video")
    val video: Resource? = null,
    @Json(name = "playlist")
    val playlist: Playlist? = null,
    @Json(name = "htmlLightField")
    val htmlLightField: String? = null,
    @Json(name = "trimmedHtmlLightField")
    val trimmedHtmlLightField: String? = null,
    @Json(name = "publicationDate")
    val publicationDate: String? = null,
    @Json(name = "readingTime")
    val readingTime: Int? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "tags")
    val tags: List<String>? = null,
    @Json(name = "folderNews")
    val folderNews: List<News>? = null,
    @Json(name = "relatedArticles")
    val relatedArticles: List<News>? = null,
    @Json(name = "relatedOffers")
    val relatedOffer: List<Offer>? = null,
    @Json(name = "relatedOffersGroups")
    val relatedOffersGroups: List<Offer>? = null,
    @Json(name = "reference")
    val reference: String? = null,
    @Json(name = "author")
    val author: Author? = null,
    @Json(name = "isShareable")
    val isShareable: Boolean = false,
    @Json(name = "slug")
    val slug: String? = null,
    @Json(name = "sectors")
    val sectors: List<Sector>? = null,
    @Json(name = "isEncourageShare")
    val isEncourageShare: Boolean = false,
    @Json(name = "newsType")
    val type: NewsType = NewsType.PICTURE,
    @Json(name = "eventLocation")
    val eventLocation: String? = null,
    @Json(name = "eventStartDate")
    val eventStartDate: String? = null,
    @Json(name = "eventEndDate")
    val eventEndDate: String? = null,
    @Json(name = "eventWebsite")
    val eventWebsite: String? = null,
    @Json(name = "category")
    val category: String = "",
    @Json(name = "isRecent")
    val isRecent: Boolean? = null,
    @Json(name = "topicTitle")
    val topicTitle: String? = null,
    @Json(name = "folderTitle")
    val folderTitle: String? = null,
    @Json(name = "topicId")
    val topicId: Long? = null

): AbstractNews {
    // Parses an event date string into an OpenDate; null when the string is absent.
    private fun getDate(dateString: String?): OpenDate? {
        return dateString?.let {
            // Calendar.getInstance uses the device's default time zone and locale, so the
            // converted OpenDate reflects the parsed instant in that zone.
            val cal = Calendar.getInstance()
            cal.time = DateUtils.parseDateLenient(it)
            cal.toOpenDate()
        }
    }

    // This is recomputed on every read and is not cached. Each access parses the string and builds
    // a new Calendar.
    val endDate
        get() = getDate(eventEndDate)

    val startDate
        get() = getDate(eventStartDate)

    // The favorite id is the news id itself.
    override val favoriteId: Long
        get() = id

    // This is always KindNews, whatever the item's type (newsType).
    override val favoriteKind: FavoriteKind
        get() = FavoriteKind.KindNews
}
