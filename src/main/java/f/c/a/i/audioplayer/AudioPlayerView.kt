package f.c.a.i.audioplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.capgemini.oscar.core.media.AudioManager
import com.capgemini.oscar.core.media.AudioService
import app.di.feature.AudioComponent
import dagger.hilt.android.EntryPointAccessors
import com.capgemini.oscar.R

/**
 * Represents a view that controls audio playback.
 */
abstract class AudioPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** @see AudioManager */
    private val audioManager: AudioManager by lazy { EntryPointAccessors.fromApplication(context, AudioComponent::class.java).audioManager }

    /** Value that is compared to [currentHashCode] to display the correct resource in the audio view button. */
    private var playingTag: Any? = null

    /** The title of the podcast. */
    open var title: String? = null

    /** The [AudioService] instance. */
    val podcastPlayer: AudioService? get() = audioManager.audioService

    /** If the audio is playing or not. */
    open var playing = false

    /** The hashcode of the podcast. */
    open val currentHashCode = 0

    /** The icon in the audio button. */
    var currentIcon: Int = 0

    /** The text that is displayed for the audio view button. */
    var currentText: String? = null

    /**
     * Value that is compared to [currentHashCode] to display the correct resource in the audio view button.
     * This indicates the currently active item.
     */
    var comparePlaying: Any?
        get() = playingTag
        set(value) {
            // The tag is stored before the refresh so the icon is compared against the new value.
            playingTag = value
            // Only the icon is refreshed here; the text changes only when updatePlayingText is
            // called.
            updatePlayingIcon(currentHashCode)
        }

    /** Updates the play icon. */
    open fun updatePlayingIcon(currentHashCode: Int) {
        // With no tag set, playingTag.hashCode() is 0, so an item whose currentHashCode is 0
        // counts as the playing one.
        currentIcon = if (playing && currentHashCode == playingTag.hashCode()) {
            // icon for the item that is currently playing
            R.drawable.ic_audio_pause
        } else {
            R.drawable.ic_audio_play
        }
    }

    /** Updates the play text. */
    open fun updatePlayingText(currentHashCode: Int) {
        // With no service, state is null and the text falls back to title.
        val state = podcastPlayer?.currentState
        // The playing text needs a hash match, but the buffering text shows on every item.
        currentText = if (state == AudioService.PlaybackState.PLAYING && currentHashCode == playingTag.hashCode()) {
            // text for the item that is currently playing
            context.getString(R.string.podcast_playing)
        } else if (state == AudioService.PlaybackState.BUFFERING) {
            // text while buffering
            context.getString(R.string.podcast_buffering)
        } else {
            title
        }
    }
}
