/*
 * Holds a playlist with a selected index and an optional bitmap. Each getter reads from the
 * playlist at the current index unless given one; copyWithIndex drops the bitmap.
 */
package app.podcast.player

import android.graphics.Bitmap
import com.capgemini.oscar.api.models.topic.Playlist

data class PodcastData(
    val playlist: Playlist,
    var index: Int = playlist.index,
    var imageBitmap: Bitmap? = null
) {
    fun getAudio(index: Int = this.index) = playlist.getCurrentAudio(index)

    fun copyWithIndex(index: Int) = PodcastData(playlist, index)

    fun getDescription(index: Int = this.index) = playlist.getDescription(index)

    fun getImageUrl(index: Int = this.index) = playlist.getImageUrl(index)

    fun getTitle(index: Int = this.index) = playlist.getTitle(index)
}
