/*
 * Models one interview read from JSON, where the picture key fills photo. The id, title, photo,
 * sectors and industries fields must be present and non-null, while the other fields may be null.
 * An interview can be saved as a favorite keyed by its id.
 */
package com.capgemini.oscar.api.models.topic

import app.favorite.FavoriteKind
import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.api.models.favorite.FavoriteSavable
import com.capgemini.oscar.api.models.industries.Industry
import com.capgemini.oscar.api.models.sector.Sector
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Interview(

    @Json(name="id")
    val id: Long,
    @Json(name="title")
    val title: String,
    @Json(name="topicTitle")
    val topicTitle: String?,
    @Json(name="date")
    val date: String?,
    @Json(name="picture")
    val photo: Resource,
    @Json(name="sectors")
    val sectors: List<Sector>,
    @Json(name="industries")
    val industries: List<Industry>,

    @Json(name="playlist")
    val playlist: Playlist?,
    @Json(name= "questionsAnswersCards")
    val questionsAnswersCards: List<CardsGroup>?,
    @Json(name= "inShort")
    val inShort: List<CardsGroup>?,
    @Json(name= "questions")
    val questions: List<QuestionInterview>?

) : FavoriteSavable {
    /**
     * Reuses id as the favorite key instead of keeping a separate favorite identifier.
     */
    override val favoriteId: Long get() = id

    /**
     * Returns the same interview kind for every instance, whatever its contents.
     */
    override val favoriteKind: FavoriteKind get() = FavoriteKind.KindInterview
}
