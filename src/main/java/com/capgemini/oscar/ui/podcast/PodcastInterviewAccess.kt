/*
 * An AudioPlayerView that mirrors the podcast player's playing LiveData into its own playing flag
 * and redraws the icon, loading indicator and label from the base class's currentIcon and
 * currentText. It identifies the current item by the hash code of the player's queue playlist.
 * Playback counts as its own only when that hash equals comparePlaying's hash. The observer is
 * registered in init and on attach, with the unwrapped activity as lifecycle owner, and removed on
 * detach.
 */
package com.capgemini.oscar.ui.podcast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import f.c.a.i.audioplayer.AudioPlayerView
import com.capgemini.oscar.common.extensions.hideWithFade
import com.capgemini.oscar.common.extensions.showWithFade
import com.capgemini.oscar.core.media.AudioService
import app.ui.binding.LoadingRowBinding as UiPodcastInterviewAccessBinding
import app.ui.util.unwrapActivity

class PodcastInterviewAccess @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AudioPlayerView(context, attrs, defStyleAttr) {

    private val binding = UiPodcastInterviewAccessBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each emission goes through the playing setter, so it is checked against comparePlaying again
     * and the icon and text are refreshed.
     */
    private val playingObserver = Observer<Boolean> {
        playing = it
    }

    override var title: String? = null
        set(value) {
            field = value
            updatePlayingIcon(currentHashCode)
        }

    override var playing: Boolean = false
        get() {
            return field
        }
        set(value) {
            // In order for playing to be true, the comparison items have to be equal
            field = (value && currentHashCode == comparePlaying.hashCode())
            updatePlayingIcon(currentHashCode)
        }

    init {
        // Requires the unwrapped activity to be a LifecycleOwner, otherwise the cast throws.
        podcastPlayer?.playing?.observe(context.unwrapActivity() as LifecycleOwner, playingObserver)

        // The flag starts true only if the player is playing and the playlist hash equals
        // comparePlaying's hash, and the setter then checks the hash once more.
        playing = podcastPlayer?.isPlaying() == true && podcastPlayer?.queue?.playlist.hashCode() == comparePlaying.hashCode()
        updatePlayingText(currentHashCode)
    }

    override fun updatePlayingIcon(hashCode: Int) {
        super.updatePlayingIcon(hashCode)

        // The loader fades in over 100 ms only while the player is BUFFERING. Any other state, or
        // a null player, fades it out.
        if (podcastPlayer?.currentState == AudioService.PlaybackState.BUFFERING) {
            binding.loadingView.showWithFade(100L)
        } else {
            binding.loadingView.hideWithFade(100L)
        }

        binding.icon.setImageResource(currentIcon)

        updatePlayingText(hashCode)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        podcastPlayer?.playing?.observe(context.unwrapActivity() as LifecycleOwner, playingObserver)
    }

    override fun onDetachedFromWindow() {
        podcastPlayer?.playing?.removeObserver(playingObserver)
        super.onDetachedFromWindow()
    }

    override fun updatePlayingText(hashCode: Int) {
        super.updatePlayingText(hashCode)

        binding.interviewPlayLabel.text = currentText
    }

    /**
     * A null player or queue gives the hash of null, which Kotlin's nullable hashCode returns as
     * 0.
     */
    override val currentHashCode: Int
        get() = podcastPlayer?.queue?.playlist.hashCode()
}
