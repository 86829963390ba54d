/*
 * An AudioPlayerView card that takes its title from the mainTitle XML attribute, shows a duration
 * text and colors the card with the universe's primary color. It keys the current item on the URL
 * of the player's current audio: playing stays true only while that URL equals comparePlaying, and
 * currentHashCode is that URL's hash. The icon, loading indicator and play label are refreshed
 * from the base class's currentIcon and currentText whenever title or playing changes. The playing
 * LiveData is observed only between attach and detach.
 */
package com.capgemini.oscar.ui.podcast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.capgemini.oscar.R
import app.ui.common.Universe
import app.ui.common.UniverseAware
import f.c.a.i.audioplayer.AudioPlayerView
import com.capgemini.oscar.common.extensions.hideWithFade
import com.capgemini.oscar.common.extensions.showWithFade
import com.capgemini.oscar.core.media.AudioService
import app.ui.binding.ProgressCardBinding as UiPodcastStoryAccessBinding
import app.ui.util.unwrapActivity

class PodcastStoryAccess @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AudioPlayerView(context, attrs, defStyleAttr), UniverseAware {

    private val binding = UiPodcastStoryAccessBinding.inflate(LayoutInflater.from(context), this, true)

    var duration: String? = null
        set(value) {
            field = value
            binding.durationTextView.text = value
        }

    /**
     * The default CLIENTS is never applied to the card, because a property initializer skips the
     * setter. The color changes only when universe is assigned.
     */
    override var universe: Universe = Universe.CLIENTS
        set(value) {
            field = value

            binding.card.setBackgroundColor(value.resolvePrimaryColor(context))
        }

    private var title3: String? = null
    /**
     * Backed by title3 so the override can run updatePlayingIcon on every set.
     */
    override var title: String?
        get() = title3
        set(value) {
            title3 = value
            updatePlayingIcon(currentHashCode)
        }

    override var playing: Boolean = false
        get() {
            return field
        }
        set(value) {
            // In order for playing to be true, the comparison items have to be equal
            field = (value && podcastPlayer?.queue?.getAudio()?.url == comparePlaying)
            updatePlayingIcon(currentHashCode)
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PodcastStoryAccess)

        // Falls back to the current title when the attribute is missing, and the assignment still
        // runs the setter and refreshes the icon. The typed array is recycled straight after, as
        // TypedArray requires.
        title = typedArray.getString(R.styleable.PodcastStoryAccess_mainTitle) ?: title
        typedArray.recycle()


        // This compares the audio URL directly with comparePlaying, not hash codes as the
        // interview view does.
        playing = podcastPlayer?.isPlaying() == true && podcastPlayer?.queue?.getAudio()?.url == comparePlaying
        updatePlayingText(currentHashCode)
    }

    /**
     * Kotlin runs initializers in declaration order, so this property is set only after the init
     * block. It is first used in onAttachedToWindow, which runs after construction.
     */
    private val playingObserver = Observer<Boolean> {
        playing = it
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        podcastPlayer?.playing?.observe(context.unwrapActivity() as LifecycleOwner, playingObserver)
    }

    override fun onDetachedFromWindow() {
        podcastPlayer?.playing?.removeObserver(playingObserver)
        super.onDetachedFromWindow()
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

        binding.image.setImageResource(currentIcon)

        updatePlayingText(hashCode)
    }

    override fun updatePlayingText(hashCode: Int) {
        super.updatePlayingText(hashCode)

        binding.playTextView.text = currentText
    }

    /**
     * A null player, queue, audio or URL yields 0, the hash of null.
     */
    override val currentHashCode: Int
        get() = podcastPlayer?.queue?.getAudio()?.url.hashCode()
}
