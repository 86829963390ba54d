/*
 * Plays a podcast playlist in a bound Android service with ExoPlayer, shows a media notification,
 * publishes playback state through LiveData and reports each user action to InterviewAnalytics. A
 * client binds, gets the service from LocalBinder and assigns queue; the setter loads the playable
 * URLs into the player, starts playback and rebuilds the media session and notification. The
 * player listener turns ExoPlayer state changes into PlaybackState, playing and duration values.
 * The ignoreTrackChanges flag is shared by seekTo, the next/previous controls and the track
 * listener, and it decides whether a track change rewrites queue.index. onCreate must run before
 * createPlayer, because createPlayer reads the context field that onCreate sets.
 */
package com.capgemini.oscar.core.media

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.HandlerThread
import android.os.IBinder
import android.os.Process
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.InterviewAnalytics
import app.audio.focus.AudioFocusListener
import app.audio.focus.BaseAudioService
import app.di.feature.RepositoryComponent
import app.di.feature.SessionComponent
import app.podcast.player.PodcastData
import app.screens.main.BaseMainActivity
import app.ui.util.isValidUrl
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.capgemini.oscar.R

class AudioService : BaseAudioService(), AudioFocusListener {

    /**
     * Lets a bound client in the same process call this service directly.
     */
    inner class LocalBinder : Binder() {

        fun getService(): AudioService = this@AudioService
    }

    enum class PlaybackState {
        PLAYING,
        PAUSED,
        BUFFERING,
        ENDED
    }

    /**
     * Resolved through a Hilt entry point on first use, so analytics is only looked up once an
     * action is tracked.
     */
    private val dataProvider: InterviewAnalytics by lazy {
        dagger.hilt.android.EntryPointAccessors.fromApplication(applicationContext, RepositoryComponent::class.java)
            .repositoryProvider
    }

    var player: SimpleExoPlayer? = null
        private set

    /**
     * Setting null only stores it; a non-null value reloads the player, rebuilds the notification
     * and resets speed to 1x before observers see the new queue.
     */
    var queue: PodcastData? = null
        set(podcastData) {
            field = podcastData
            if (podcastData != null) {
                ignoreTrackChanges = false
                // If no player exists yet this does nothing, and prepareQueue creates one.
                player?.seekTo(0)

                prepareQueue()
                setupNotification()
                resetSpeed()

                queueData.value = podcastData
            }
        }

    private lateinit var mediaSession: MediaSessionCompat

    /**
     * Only written by setSpeedAndPitch, which stores the value without applying it to the player.
     */
    var speed: Float = 0f
        private set
    var pitch: Float = 0f
        private set

    private lateinit var context: Context

    private lateinit var playbackThread: Thread
    private var notificationManager: PlayerNotificationManager? = null
    private val controlDispatcher: ControlDispatcher = DefaultControlDispatcher()

    // When true, the next track change updates the queue index and position
    private var ignoreTrackChanges = true

    private val playingData = MutableLiveData<Boolean>()
    private val playbackStateData = MutableLiveData<PlaybackState>()
    private val positionData = MutableLiveData<Long>()
    private val queueData = MutableLiveData<PodcastData>()

    /**
     * setPlaybackSpeed applies these rates; speedIndex points into this list and is reset to 0 for
     * each new queue.
     */
    private val speedOptions = listOf(1f, 1.25f, 1.5f, 1.75f, 2f)

    private var speedIndex = 0

    var onCancelCallback: (() -> Unit)? = null

    private val tracker: InterviewAnalytics
        get() = dataProvider
    private var foregroundStarted = false

    private val binder = LocalBinder()

    override fun onCreate() {
        super.onCreate()
        // Declared as Thread, but onDestroy casts it back to HandlerThread to call quitSafely.
        playbackThread = HandlerThread("oscar_playback_channel", Process.THREAD_PRIORITY_BACKGROUND)
        playbackThread.start()

        context = this
        player = createPlayer()
        setupNotification()
    }

    /**
     * Runs on create and on each new queue; the old session is released and the old notification
     * manager detached first, so only one manager drives the player.
     */
    private fun setupNotification() {
        if (::mediaSession.isInitialized) {
            mediaSession.release()
        }
        notificationManager?.setPlayer(null)
        mediaSession =
            MediaSessionCompat(this, "oscar_player_media_podcast")
                .apply {
                    isActive = true
                }.also {
                    createNotificationChannel2("oscar_playback_channel")
                }
        // 199 is the notification id, which onNotificationPosted passes on to startForeground.
        notificationManager = PlayerNotificationManager.Builder(
            this@AudioService,
            199,
            "oscar_playback_channel",
            NotificationDescriptionAdapter()
        )
            .setNotificationListener(
                object : PlayerNotificationManager.NotificationListener {
                    override fun onNotificationCancelled(
                        notificationId: Int,
                        dismissedByUser: Boolean
                    ) {
                        // Only a user swipe reaches the callback; cancellations by the system or
                        // the player are ignored here.
                        if (dismissedByUser) {
                            onCancelCallback?.invoke()
                        }
                    }

                    override fun onNotificationPosted(
                        notificationId: Int,
                        notification: Notification,
                        ongoing: Boolean
                    ) {
                        // An ongoing notification puts the service in the foreground, with the
                        // media playback type on Android R and later; otherwise it leaves the
                        // foreground but keeps the notification.
                        if (ongoing) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                startForeground(
                                    notificationId,
                                    notification,
                                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                                )
                            } else {
                                startForeground(notificationId, notification)
                            }
                            foregroundStarted = true
                        } else {
                            stopForeground(false)
                        }
                    }
                }
            ).build().also {
                it.setMediaSessionToken(mediaSession.sessionToken)
                it.setPlayer(player)

                it.setColorized(true)
                it.setUseChronometer(true)
                // notification small icon drawable
                it.setSmallIcon(R.drawable.ic_notification_player)
                it.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                it.setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                it.setPriority(NotificationCompat.PRIORITY_LOW)

                it.setControlDispatcher(controlDispatcher)
            }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service after it kills it.
        return START_STICKY
    }

    private fun prepareQueue() {
        if (player == null) {
            player = createPlayer()
        }

        try {
            if (queue != null) {
                player?.clearMediaItems()

                // Entries whose url fails isValidUrl are skipped, so a window index matches a
                // playlist position only when every earlier url is valid.
                queue?.playlist?.playlist?.forEach {
                    if (isValidUrl(it.url)) {
                        player?.addMediaItem(MediaItem.fromUri(Uri.parse(it.url)))
                    }
                }
                player?.prepare()

                // New items start at window 0, so a seek is only needed for a later index.
                if ((queue?.index ?: 0) > 0) {
                    seekTo(queue!!.index, 0)
                }
                player?.play()
            }
        } catch (e: Exception) {
            // Any failure while loading is logged and swallowed, and the player is left as far as
            // it got.
            timber.log.Timber.tag("VIDEO_PLAYER").e(e)
        }
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onDestroy() {
        // Removes the notification too, since true is passed.
        stopForeground(true)

        (playbackThread as HandlerThread).quitSafely()

        stopSelf()

        super.onDestroy()
    }

    /**
     * Called when the playlist ends: rewinds to the first window, publishes index 0 and leaves the
     * player paused.
     */
    private fun restartIfPaused() {
        if (!isPlayerPlaying()) {
            seekTo(0, 0)
            queue?.index = player?.currentWindowIndex ?: 0
            queueData.value = queue
            player?.let {
                controlDispatcher.dispatchSetPlayWhenReady(it, false)
            }
        }
    }

    val playing: LiveData<Boolean> = playingData

    val playbackState: LiveData<PlaybackState> = playbackStateData

    val queueObservable: LiveData<PodcastData> = queueData

    val position: LiveData<Long> = positionData

    fun isPlaying(): Boolean {
        return playingData.value ?: false
    }

    fun currentItemId(): String? {
        // Uses the stored queue index, falling back to 0; null only when there is no queue.
        return queue?.getTitle(queue?.index ?: 0)
    }

    val currentState: PlaybackState
        get() {
            // Reports PAUSED until the listener has published a state.
            return playbackStateData.value ?: PlaybackState.PAUSED
        }

    inner class NotificationDescriptionAdapter : PlayerNotificationManager.MediaDescriptionAdapter {

        override fun getCurrentContentText(player: Player): String? {
            return queue?.getDescription(player.currentWindowIndex)
        }

        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? =
            if (queue?.imageBitmap == null) {
                loadBitmap(queue?.getImageUrl(player.currentWindowIndex).orEmpty(), callback)
                null
            } else {
                queue?.imageBitmap
            }

        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            val sessionInfoService = dagger.hilt.android.EntryPointAccessors.fromApplication(applicationContext, SessionComponent::class.java)
                .sessionService

            val baseMainActivity = BaseMainActivity.createIntent(
                this@AudioService,
                sessionInfoService.userType,
                null,
                true
            )

            // FLAG_IMMUTABLE is required on Android 12 and later; request code 0 with
            // FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its intent.
            return PendingIntent.getActivity(
                this@AudioService,
                0,
                baseMainActivity,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        override fun getCurrentContentTitle(player: Player): String = queue?.getTitle(player.currentWindowIndex).orEmpty()
    }

    private fun loadBitmap(url: String, callback: PlayerNotificationManager.BitmapCallback?) {
        Glide.with(applicationContext)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Caching on the queue makes later getCurrentLargeIcon calls return
                    // immediately.
                    queue?.imageBitmap = resource
                    callback?.onBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    fun setSpeedAndPitch(speed: Float, pitch: Float) {
        this.speed = speed
        this.pitch = pitch
    }

    /**
     * Order matters: both tracking calls read currentItemId before release nulls the queue, after
     * which they would be skipped.
     */
    fun releaseAll() {
        stop()

        currentItemId()?.let { tracker.trackOscarQuit(it) }

        releaseMediaSession()
        release()
    }

    /**
     * Closing from the mini player: the registered cancel callback stops and hides everything;
     * without one, playback is released here.
     */
    fun close() {
        // invoke() returns Unit, never null, so releaseAll runs only when no callback is
        // registered.
        onCancelCallback?.invoke() ?: releaseAll()
    }

    fun stop() {
        onFocusLost()
        currentItemId()?.let { tracker.trackOscarStop(it) }
        player?.let {
            // Passing true also resets the player, which clears its position and playlist state.
            controlDispatcher.dispatchStop(it, true)
        }
    }

    fun fastForward() {
        currentItemId()?.let { tracker.trackOscarFastForward(it) }
        // ExoPlayer positions are milliseconds, so this jumps 10 seconds.
        player?.let { it.seekTo(it.currentPosition + 10_000) }
    }

    fun rewind() {
        currentItemId()?.let { tracker.trackOscarRewind(it) }
        player?.let { it.seekTo(it.currentPosition - 10_000) }
    }

    fun resetSpeed(): Float {
        speedIndex = 0
        val speed = speedOptions[speedIndex]
        setPlaybackSpeed(speed)
        return speed
    }

    fun cycleSpeed(): Float {
        // Wraps past the end: from index 4 (2x) the next value is 5, above lastIndex 4, so it
        // returns to 0 and 1x.
        speedIndex = (speedIndex + 1)
            .let { if (it > speedOptions.lastIndex) 0 else it }
            .also {
                speedIndex = it
            }
        val newSpeed = speedOptions[speedIndex]
        setPlaybackSpeed(newSpeed)
        return newSpeed
    }

    fun setPlaybackSpeed(speed: Float) {
        val param = PlaybackParameters(speed)
        player?.setPlaybackParameters(param)
    }

    fun togglePlayback() {
        // When playback is wanted this moves to the previous item; otherwise it seeks to the start
        // of the current window without starting playback.
        if (isPlayWhenReady()) {
            if (queue != null) {
                player?.previous()
                notificationManager?.invalidate()
            }

            // Lets the next onTracksChanged update the queue index.
            ignoreTrackChanges = true

            // The non-local return skips tracking when there is no current item.
            tracker.trackOscarPrevious(currentItemId() ?: return)
        } else {
            seekTo(player?.currentWindowIndex ?: 0, 0)
        }
    }

    fun pauseAndNotify() {
        // Only acts while the player is actually playing: it advances to the next item and
        // refreshes the notification.
        if (isPlayerPlaying()) {
            if (queue != null) {
                player?.next()
                notificationManager?.invalidate()
            }

            ignoreTrackChanges = true

            tracker.trackOscarNext(currentItemId() ?: return)
        }
    }

    override fun onFocusGained() {
        player?.let {
            // 4: player state "ended"; restart at the current window with an unset position
            if (it.playbackState == 4) {
                seekTo(it.currentWindowIndex, -9223372036854775807L)
            }
            // playingData is set straight away instead of waiting for the listener, so observers
            // update at once.
            controlDispatcher.dispatchSetPlayWhenReady(it, true)
            playingData.value = true

            tracker.trackOscarPlay(currentItemId() ?: return)
        }
    }

    override fun onFocusLost() {
        currentItemId()?.let { tracker.trackOscarPause(it) }

        player?.let {
            controlDispatcher.dispatchSetPlayWhenReady(it, false)
        }

        playingData.value = false
    }

    /**
     * Clears ignoreTrackChanges so the track change caused by this seek leaves queue.index
     * untouched; the listener then sets the flag back to true.
     */
    fun seekTo(index: Int, position: Long) {
        player?.let {
            ignoreTrackChanges = false
            controlDispatcher.dispatchSeekTo(it, index, position)
        }
    }

    fun isPlayerPlaying(): Boolean = player?.isPlaying ?: false

    fun isPlayWhenReady(): Boolean = player?.playWhenReady ?: false

    fun release() {
        // Goes through the setter with null, which only stores it; the player is recreated by
        // prepareQueue on the next queue.
        queue = null

        playingData.value = false
        player?.let {
            it.currentPosition
            it.release()
            player = null
        }
    }

    private fun releaseMediaSession() {
        stopForeground(false)
        mediaSession.release()
        notificationManager?.setPlayer(null)
    }

    private fun createPlayer(): SimpleExoPlayer {
        return DefaultRenderersFactory(context).let { rendersFactory ->
            SimpleExoPlayer.Builder(
                context,
                rendersFactory
            )
        }.let {
            it.build()
        }.also { player ->
            player.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlayingNow: Boolean) {
                    // Uses playWhenReady rather than isPlayingNow, so a buffering player that
                    // intends to play counts as playing.
                    val isPlaying = player.playWhenReady
                    val state = player.playbackState

                    // player states: 3 = ready, 4 = ended
                    if (isPlaying && state == 3) {
                        playbackStateData.value = PlaybackState.PLAYING
                        playingData.value = true
                    } else if (isPlaying) {
                        when (state) {
                            4 -> {
                                restartIfPaused()
                                playbackStateData.value = PlaybackState.ENDED
                                playingData.value = false
                            }
                            else -> {
                                playbackStateData.value = PlaybackState.BUFFERING
                                playingData.value = true
                            }
                        }
                    } else {
                        playbackStateData.value = PlaybackState.PAUSED
                        playingData.value = false
                    }
                    // positionData receives the item's duration, not the playback position.
                    positionData.value = player.duration
                }

                override fun onTracksChanged(
                    trackGroup: com.google.android.exoplayer2.source.TrackGroupArray,
                    trackSelectionArray: com.google.android.exoplayer2.trackselection.TrackSelectionArray
                ) {
                    super.onTracksChanged(trackGroup, trackSelectionArray)
                    // Only track changes from next, previous or natural advance sync the index;
                    // after a seekTo the flag is false and this update is skipped once.
                    if (ignoreTrackChanges) {
                        queue?.index = player.currentWindowIndex
                        queueData.value = queue
                        positionData.value = player.duration
                    }
                    ignoreTrackChanges = true
                }
            })

            player.setAudioAttributes(com.google.android.exoplayer2.audio.AudioAttributes.Builder().apply {
                setUsage(1)
                setContentType(2)
            }.build(), true)
        }
    }

    fun getCurrentQueueItem(): PodcastData? {
        // Returns a copy of the queue pointing at the player's current window, or null when there
        // is no player or queue.
        return player?.currentWindowIndex?.let { queue?.copyWithIndex(it) }
    }

    fun createNotificationChannel2(channelId: String): String {
        // Notification channels exist only from Android O; earlier versions just get the id back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // channel name and description string resources
            val channelName = getString(R.string.notification_player_channel_name)
            val channelDescription = getString(R.string.notification_player_channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            val channel = NotificationChannel(channelId, channelName, importance).apply {
                description = channelDescription
            }
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        return channelId
    }
}
