/*
 * News topic record decoded by Moshi, holding its news list, nested archive topics and status
 * flags, which can be saved as a favorite keyed by its folder id.
 */
package com.capgemini.oscar.api.models.news

import com.capgemini.oscar.api.models.favorite.FavoriteSavable

import app.favorite.FavoriteKind
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The adapter for this class is NewsTopicJsonAdapter, which reads and writes exactly these JSON
 * names.
 */
@JsonClass(generateAdapter = true)
data class NewsTopic(
    @Json(name = "id")
    val id: Long,
    @Json(name = "topicTitle")
    val topicTitle: String?,
    @Json(name = "folderId")
    val folderId: Long?,
    @Json(name = "folderTitle")
    val folderTitle: String,
    @Json(name = "topicHeadline")
    val topicHeadline: String?,
    @Json(name = "news")
    val news: List<News>?,
    @Json(name = "countRecentNews")
    val recentNewsCount: Int?,
    @Json(name = "archiveFolders")
    val archiveFolders: List<NewsTopic>?,
    @Json(name = "active")
    val isActive: Boolean?,
    @Json(name = "isFavorite")
    val isFavorite: Boolean?,
    @Json(name = "inProgress")
    val inProgress: Boolean?
): FavoriteSavable {

    // -1 when the topic has no folder
    override val favoriteId: Long get() = folderId ?: -1L

    override val favoriteKind: FavoriteKind get() = FavoriteKind.KindNewsTopic

    /**
     * Reuses id as folderId, so NewsTopic(5, "Sport") has favoriteId 5 rather than -1, and all
     * other fields null.
     */
    constructor(id: Long, folderTitle: String) : this(id, null, id, folderTitle, null, null, null, null, null, null, null)
}
