/*
 * Wraps every content view in a full-screen RelativeLayout together with a draggable mini player,
 * and drives a shared AudioService taken from a Hilt entry point. Both setContentView overloads go
 * through wrapScreenView, which builds a new mini player each time; deleting it opens the player
 * fragment. onPause hides the mini player and sets the service's cancel callback to release the
 * audio. onResume shows the mini player again when a queue exists and replaces that callback.
 * playPodcast decides whether to toggle playback, seek within the current playlist or replace the
 * queue.
 */
package app.podcast.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import app.di.feature.AudioComponent
import app.player.draggable.DeleteChainLayout
import app.podcast.player.PodcastData
import app.podcast.player.PodcastPlayerFragment
import app.ui.bindings.ViewUtils
import com.capgemini.oscar.core.media.AudioService
import dagger.hilt.EntryPoints

@SuppressLint("Registered")
open class PodCastActivity : BaseActivity {

    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)


    var miniPlayer: DeleteChainLayout? = null

    private val audioManagerLazy by lazy {
        // Resolved once, on first access, from the application context, so every call reaches the
        // same audio manager.
        EntryPoints.get(applicationContext, AudioComponent::class.java).audioManager
    }

    val audioManager get() = audioManagerLazy
    /**
     * Read on each access; when it is null, pauseAudio, playAudio and stopAudio do nothing to
     * playback.
     */
    val audioService: AudioService? get() = audioManager.audioService


    fun pauseAudio() {
        audioService?.onFocusLost()
    }

    fun playAudio() {
        audioService?.onFocusGained()
    }

    fun stopAudio() {
        audioService?.releaseAll()
        miniPlayer?.apply {
            ViewUtils.hide(this, 150L)
        }
    }


    override fun onPause() {
        super.onPause()

        miniPlayer?.apply {
            ViewUtils.hide(this, 150L)
        }
        // A dismissal while paused releases the audio without reaching this activity.
        audioService?.apply { onCancelCallback = { releaseAll() } }
    }

    override fun onResume() {
        super.onResume()
        // A queued item is the only trigger for showing the mini player when the activity comes
        // back.
        if (audioService?.queue != null) {
            showMiniPlayer()
        }

        audioService?.apply {
            onCancelCallback = {
                stopAudio()
            }
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(wrapScreenView(view))
    }

    fun wrapScreenView(view: View?): View {
        // The content view and the mini player both fill the parent, and the mini player is added
        // last so it draws on top.
        val mainLayout = RelativeLayout(this)
        mainLayout.layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view?.apply {
            this.layoutParams =
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Replaces any earlier mini player, so the overlay always belongs to the current content
        // view.
        createMiniPlayer()
        mainLayout.addView(view)
        mainLayout.addView(miniPlayer)
        return mainLayout
    }


    fun showMiniPlayer() {
        // Only reached when no content view was set; the layout built here has no delete listener
        // and is not added to any view.
        if (miniPlayer == null) {
            miniPlayer = DeleteChainLayout(this)
        }
        miniPlayer?.resetFab()
        miniPlayer?.let { ViewUtils.show(it, 150L) }

    }

    fun createMiniPlayer() {
        miniPlayer = DeleteChainLayout(this)
        miniPlayer?.listener = (object : DeleteChainLayout.DeleteListener {
            override fun onDelete() {
                openPodcastScreen()
            }

        })
    }

    // Same playlist and item already queued: toggle playback; same playlist only: jump to the item.
    fun playPodcast(podcastData: PodcastData) {
        showMiniPlayer()
        audioService?.apply {
            // Playlists are matched by hashCode. With item 2 of the same playlist queued, a
            // request for index 2 toggles play or pause, while index 5 calls seekTo(5, 0) and
            // plays.
            queue?.playlist?.playlist?.let {
                if (it.hashCode() == podcastData.playlist.playlist.hashCode()) {
                    if (audioService?.getCurrentQueueItem()?.index == podcastData.index) {
                        if (audioService?.isPlaying() == true) pauseAudio() else playAudio()
                    } else {
                        audioService?.seekTo(podcastData.index, 0L)
                        playAudio()
                    }
                    // Because apply and let are inline, this returns from playPodcast itself and
                    // keeps the existing queue.
                    return
                }
            }
            // With no queue or a different playlist, the new data replaces the queue; with no
            // service, only the mini player is shown.
            queue = podcastData
            playAudio()
            return
        }

    }

    override fun setContentView(resId: Int) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null parent drops the root's XML layout params, so match-parent params
        // are set here.
        val view = inflater.inflate(resId, null)
        view.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        super.setContentView(wrapScreenView(view))
    }

    fun openPodcastScreen() {
        val podcastPlayer = PodcastPlayerFragment.newInstance()
        podcastPlayer.show(supportFragmentManager, podcastPlayer.tag)
    }


}
