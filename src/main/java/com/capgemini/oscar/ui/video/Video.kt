/*
 * A FrameLayout wraps an ExoPlayer video view with a clickable thumbnail, a custom fullscreen
 * button and sensor-driven rotation into a fullscreen dialog. Setting videoUrl or attaching to a
 * window creates the player if needed and loads the media at the saved resume position. Detaching
 * releases the player and stores its position and window, so the next prepare resumes there.
 * Playback state changes set the shared landscape flag, which the orientation listener reads to
 * decide whether turning the device should move the video into or out of the dialog. isPlaying
 * mirrors playWhenReady for observers, and audio focus is requested when playWhenReady turns true
 * and abandoned on focus loss or release.
 */
package com.capgemini.oscar.ui.video

import timber.log.Timber
import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.graphics.Point
import android.hardware.SensorManager
import android.media.AudioManager
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.capgemini.oscar.R
import com.google.android.exoplayer2.ui.DefaultTimeBar

import app.audio.focus.AudioFocusHelper
import app.audio.focus.AudioFocusListener
import app.ui.binding.VideoControlsBinding as CustomPlayerControlViewBinding
import app.ui.binding.VideoPlayerBinding as UiVideoViewBinding
import app.ui.common.Universe
import app.ui.common.UniverseAware
import app.ui.bindings.getPrivateField
import app.ui.util.hideNavigationBar
import app.ui.util.isValidUrl

import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.Util

class Video @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), UniverseAware, AudioFocusListener {
    private var exoPlayer: SimpleExoPlayer? = null

    /**
     * Filled in by releasePlayer; prepareMedia uses resumePosition as the start position and then
     * resets it to 0, so a later URL change starts from the beginning.
     */
    private var resumeWindow = 0
    private var resumePosition = 0L
    /**
     * fullscreen is true while the video lives in the dialog; landscape gates whether orientation
     * events may enter or exit fullscreen.
     */
    private var fullscreen = false
    private var landscape = false
    private var orientationListener: OrientationEventListener? = null

    /**
     * Inflated with attachToParent true, so the binding's views become children of this layout.
     */
    private val binding = UiVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val customControls: CustomPlayerControlViewBinding = CustomPlayerControlViewBinding.bind(
        binding.videoView.findViewById(R.id.customLayout)
    )
    private val fullscreenDialog = Dialog(context, R.style.DialogSlideAnim_FullScreen)
    private val isPlayingMutable: MutableLiveData<Boolean> = MutableLiveData()
    val isPlaying: LiveData<Boolean> = isPlayingMutable

    /**
     * Each assignment recolours the play button and time bar with the universe's primary colour.
     */
    override var universe: Universe = Universe.CULTURE
        set(value) {
            field = value
            applyControlColor(value.resolvePrimaryColor(context))
        }

    /**
     * A non-null URL prepares the media at once; assigning null keeps the current player and
     * media.
     */
    var videoUrl: String? = null
        set(value) {
            field = value
            if (value != null) {
                prepareMedia()
            }
        }

    var thumbnailUrl: String? = null
        set(value) {
            field = value
            binding.thumbnail.setImageUrl(value)
        }

    private val playbackHelper = AudioFocusHelper(context, this)
    private val bandwidthMeter: TransferListener = DefaultBandwidthMeter.Builder(context).build()

    init {
        DefaultDataSourceFactory(
            context,
            Util.getUserAgent(context, "mediaPlayerSample"),
            bandwidthMeter
        )

        binding.rootParentVideo.setAspectRatio(16f / 9f)
        binding.videoView.setUseArtwork(false)
        // The tap only acts once a URL is set: it fades out the thumbnail and icon and makes the
        // thumbnail unclickable so it cannot restart playback again, then plays from the start.
        binding.thumbnail.setOnClickListener {
            videoUrl?.let {
                binding.thumbnail.apply {
                    isClickable = false
                    animate().alpha(0f)
                }
                binding.icon.animate().alpha(0f)
                binding.videoView.player?.seekTo(0)
                binding.videoView.player?.play()
            }
        }

        setupListeners()
        enableOrientationListener()
    }

    /**
     * Clearing landscape stops rotation from toggling fullscreen while focus is lost, and setting
     * playWhenReady false pauses the player without releasing it.
     */
    override fun onFocusLost() {
        playbackHelper.abandonFocus()
        isPlayingMutable.value = false
        landscape = false
        binding.videoView.player?.playWhenReady = false
        binding.videoView.player?.playbackState
    }

    override fun onFocusGained() {
        // Playback resumes only if the focus request is granted.
        if (playbackHelper.requestFocus() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            binding.videoView.player?.play()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        orientationListener?.enable()
        // Rebuilds the player that onDetachedFromWindow released, resuming at the stored position.
        prepareMedia()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        orientationListener?.disable()
        releasePlayer()
    }

    /*
     * Functions
     */

    private fun prepareMedia() {
        // The player is created lazily and reused across URL changes until releasePlayer clears
        // it.
        if (exoPlayer == null) {
            exoPlayer = createPlayer()
            binding.videoView.player = exoPlayer
        }

        try {
            videoUrl?.let { url ->
                if (isValidUrl(url)) {
                    val mediaSource = MediaItem.fromUri(Uri.parse(videoUrl))
                    exoPlayer?.setMediaItem(mediaSource, resumePosition)
                    resumePosition = 0L
                    exoPlayer?.prepare()
                }
            }
        } catch (e: Exception) {
            // Parsing or prepare failures are logged under this tag instead of propagating to the
            // caller.
            Timber.tag("VIDEO_PLAYER").e(e)
        }
    }

    private fun createPlayer() = SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context))
        .build().apply {
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // Playback states: 2 = buffering, 3 = ready, 4 = ended
                    landscape = when (playbackState) {
                        3 -> fullscreen || (isPlayingMutable.value ?: false)
                        2 -> isPlayingMutable.value ?: false
                        // On end, isPlaying is cleared and fullscreen is left 800 ms later only if
                        // still paused, so a replay started within that delay keeps fullscreen.
                        4 -> {
                            isPlayingMutable.value = false
                            postDelayed({ exitFullscreenIfPaused() }, 800)

                            fullscreen
                        }
                        else -> false
                    }
                }

                // Requests focus when playback is wanted and mirrors the flag into isPlaying,
                // which exitFullscreenIfPaused reads.
                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    if (playWhenReady) playbackHelper.requestFocus()

                    isPlayingMutable.value = playWhenReady
                }
            })
            seekTo(resumeWindow, resumePosition)
        }

    fun release() = releasePlayer()

    fun setPlaceholderColor(color: Int) = binding.thumbnail.setBackgroundColor(color)

    private fun releasePlayer() {
        // Leaving fullscreen first moves the video view back into this layout before the flags are
        // cleared; the position is read before release because the player cannot be queried
        // afterwards.
        if (fullscreen) exitFullscreen()
        playbackHelper.abandonFocus()
        landscape = false
        isPlayingMutable.value = false
        fullscreen = false

        exoPlayer?.let { player ->
            resumePosition = player.currentPosition
            resumeWindow = player.currentWindowIndex
            player.release()
            exoPlayer = null
        }
    }

    private fun toggleFullscreen() {
        if (fullscreen) {
            exitFullscreen()
        } else {
            enterFullscreen(90f)
        }
    }

    /**
     * The view is sized to the display's real size with width and height swapped, then rotated and
     * shifted. Example: a 1080x2400 display gives w=2400 and h=1080,
     * translationX=(1080-2400)/2=-660 and translationY=660, so the rotated view's centre matches
     * the screen's centre.
     */
    private fun enterFullscreen(rotation: Float) {
        (binding.rootParentVideo.parent as ViewGroup).removeView(binding.rootParentVideo)

        context.display?.let { display ->
            val realWidth = Point()
            display.getRealSize(realWidth)
            val w = realWidth.y
            val h = realWidth.x

            val params = binding.rootParentVideo.layoutParams
            params.height = h
            params.width = w

            binding.rootParentVideo.apply {
                animate()
                    .rotation(rotation)
                    .scaleY(1f)
                    .scaleX(1f)
                    .translationX(((h - w) / 2).toFloat())
                    .translationY(((w - h) / 2).toFloat())

                requestLayout()
            }

            fullscreenDialog.window?.let {
                it.hideNavigationBar()
            }

            // The view was removed from its parent above, so it can be added to the dialog here.
            fullscreenDialog.addContentView(binding.rootParentVideo, params)

            fullscreen = true
            landscape = true
            customControls.imageView.setImageResource(R.drawable.ic_fullscreen_exit_white_24dp)
            fullscreenDialog.show()
        }
    }

    /**
     * Undoes the rotation and offsets of enterFullscreen and sizes the view to rootFrameLayout
     * before putting it back there.
     */
    private fun exitFullscreen() {
        (binding.rootParentVideo.parent as ViewGroup).removeView(binding.rootParentVideo)

        binding.rootParentVideo.rotation = 0f
        val height = binding.rootFrameLayout.height
        val width = binding.rootFrameLayout.width

        binding.rootParentVideo.apply {
            translationX = 0f
            translationY = 0f
        }

        binding.rootParentVideo.layoutParams.apply {
            this.height = height
            this.width = width
        }

        binding.rootFrameLayout.apply {
            alpha = 0f
            animate().alpha(1f)
        }

        binding.rootParentVideo.requestLayout()

        binding.rootFrameLayout.addView(binding.rootParentVideo)
        fullscreen = false
        // Evaluated after fullscreen is set false, so the paused-ready and ended branches of
        // shouldKeepFullscreen yield false here.
        landscape = shouldKeepFullscreen()
        customControls.imageView.setImageResource(R.drawable.ic_fullscreen_white_24dp)
        fullscreenDialog.dismiss()

        showThumbnailIfEnded()
    }

    // Playback states: 2 = buffering, 3 = ready, 4 = ended
    private fun shouldKeepFullscreen(): Boolean =
        when (binding.videoView.player?.playbackState) {
            // Buffering or playing keeps landscape true, so turning the device back to landscape
            // re-enters fullscreen.
            2 -> true
            3 -> if (binding.videoView.player?.isPlaying == false) fullscreen else true
            4 -> fullscreen
            else -> false
        }

    /**
     * A null isPlaying, meaning no playWhenReady change has been seen yet, keeps fullscreen.
     */
    private fun exitFullscreenIfPaused() {
        val isPlaying = isPlaying.value
        if (fullscreen && isPlaying != null && !isPlaying) {
            exitFullscreen()
        }
    }

    /**
     * Shows the thumbnail again after the video ends so a tap can restart it.
     */
    private fun showThumbnailIfEnded() {
        // 4 = ended
        if (binding.videoView.player?.playbackState == 4) {
            showThumbnail()
        }
    }

    /**
     * Pauses playback; the player and its position are kept.
     */
    fun stopVideo() {
        exoPlayer?.playWhenReady = false
    }

    fun showThumbnail() {
        binding.thumbnail.apply {
            // Clicks are re-enabled so the thumbnail listener can restart playback from 0.
            isClickable = true
            animate().alpha(1f)
        }
        binding.icon.animate().alpha(1f)
    }

    private fun setupListeners() {
        // Cancelling the dialog with Back happens only while fullscreen, so the toggle exits
        // fullscreen.
        fullscreenDialog.setOnCancelListener {
            toggleFullscreen()
        }

        customControls.imageView.apply {
            // The fullscreen icon takes the universe colour current at construction.
            setColorFilter(universe.resolvePrimaryColor(this@Video.context))
        }

        customControls.frameLayout.setOnClickListener {
            toggleFullscreen()
        }
    }

    /**
     * The time bar's colours are set by reading its private scrubberPaint and playedPaint fields
     * through getPrivateField; a null result leaves that paint unchanged.
     */
    private fun applyControlColor(color: Int) {
        findViewById<AppCompatImageView>(R.id.exo_play_pause)?.setColorFilter(color)

        findViewById<DefaultTimeBar>(R.id.exo_progress)?.apply {
            (getPrivateField("scrubberPaint") as Paint?)?.color = color
            (getPrivateField("playedPaint") as Paint?)?.color = color
        }
    }

    private fun enableOrientationListener() {
        // previousOrientation and lockedRotation are captured by the listener and persist between
        // sensor events.
        var previousOrientation = 0
        var lockedRotation = false
        val orientationListener = object : OrientationEventListener(context, SensorManager.SENSOR_DELAY_GAME) {
            override fun onOrientationChanged(orientation: Int) {
                if (lockedRotation) return

                if (orientation != ORIENTATION_UNKNOWN) {
                    // Degrees are rounded to the nearest multiple of 90. Examples: 100 gives
                    // 145/90*90 = 90; 200 gives 180; 300 gives 270; 330 gives 360, which falls to
                    // 0.
                    val newOrientation = when (val roundedOrientation = (orientation + 45) / 90 * 90) {
                        0 -> 0
                        90 -> 90
                        270 -> 270
                        in 91..269 -> 180
                        // 360 wraps around to 0
                        else -> 0
                    }

                    // Only a changed bucket acts while landscape allows it; 180 matches no branch
                    // but still locks and is recorded as the previous orientation.
                    if (landscape && previousOrientation != newOrientation) {
                        when (newOrientation) {
                            0 -> exitFullscreen()
                            90 -> enterFullscreen(-90f)
                            270 -> enterFullscreen(90f)
                        }

                        // Events are ignored for 1000 ms after a switch so sensor jitter cannot
                        // toggle fullscreen repeatedly.
                        lockedRotation = true
                        postDelayed({ lockedRotation = false }, 1000)
                        previousOrientation = newOrientation
                    }
                }
            }
        }

        // Without orientation support the field stays null, so the enable and disable calls on
        // attach and detach do nothing.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable()
            this.orientationListener = orientationListener
        }
    }
}
