/*
 * Holds a playlist read from the currentId, currentIndex and audios keys. Each getter reads one
 * field of the audio at the index the caller passes, and an index outside the list throws
 * IndexOutOfBoundsException.
 */
package com.capgemini.oscar.api.models.topic

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Playlist(

    @Json(name = "currentId")
    val id: Int,
    @Json(name = "currentIndex")
    val index: Int,
    @Json(name = "audios")
    val playlist: List<Audio>

) {
    fun getCurrentAudio(index: Int) = playlist[index]

    fun getDescription(index: Int) = playlist[index].question

    fun getDuration(index: Int) = playlist[index].duration

    fun getImageUrl(index: Int) = playlist[index].photo.url

    fun getTitle(index: Int) = playlist[index].title

    /**
     * A missing favorite flag counts as not favorite.
     */
    fun isFavorite(index: Int) = playlist[index].isFavorite ?: false
}
