/*
 * The closed set of news media: a video with a thumbnail, an image, or a titled playlist, where
 * every field is nullable.
 */
package app.news.model

import com.capgemini.oscar.api.models.topic.Playlist

sealed class NewsMedia {
    class VideoMedia(
        val url: String?,
        val thumbnailUrl: String?
    ) : NewsMedia()

    class ImageMedia(
        val url: String?
    ) : NewsMedia()

    class PlaylistMedia(
        val title: String?,
        val playlist: Playlist?
    ) : NewsMedia()
}
