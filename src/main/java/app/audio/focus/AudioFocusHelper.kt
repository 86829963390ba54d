/*
 * Requests and releases audio focus for media playback and passes system focus changes to an
 * AudioFocusListener as onFocusGained and onFocusLost. On API 26 and later one AudioFocusRequest
 * is built in init and reused by requestFocus and abandonFocus; on older versions the stream-based
 * calls are used, with this object as the change listener. Two flags guarded by lock decide
 * whether a focus gain is passed on: only at start, after a delayed grant, or after a transient
 * loss.
 */
package app.audio.focus

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

@Suppress("UNUSED")
internal class AudioFocusHelper(context: Context, val listener: AudioFocusListener) : AudioManager.OnAudioFocusChangeListener {

    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Set by init on API 26 and later, which is what lets requestFocus and abandonFocus use !!
     * there.
     */
    private var focusRequest: AudioFocusRequest? = null

    private val lock = Any()
    // Whether the next focus gain should notify the listener (initially, or after a transient loss)
    private var pendingResume = true
    // Set when the focus request was answered with a delayed grant
    private var delayedFocus = false

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            buildFocusRequest()
        }
    }

    fun abandonFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(focusRequest!!)
        } else {
            audioManager.abandonAudioFocus(this)
        }
    }

    private fun buildFocusRequest() {
        focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
            setAudioAttributes(
                AudioAttributes.Builder().run {
                    setUsage(AudioAttributes.USAGE_MEDIA)
                    setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    build()
                }
            )
            // Because delayed gain is accepted, the request may return DELAYED; the later GAIN
            // callback is then passed on because delayedFocus was set.
            setAcceptsDelayedFocusGain(true)
            setOnAudioFocusChangeListener(this@AudioFocusHelper)
            build()
        }
    }

    fun requestFocus(): Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val result = audioManager.requestAudioFocus(focusRequest!!)
                // Only a DELAYED result changes state; GRANTED and FAILED leave the flags as they
                // are, and the raw result is returned to the caller in every case.
                synchronized(lock) {
                    when (result) {
                        AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                        }
                        AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                        }
                        AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> {
                            delayedFocus = true
                        }
                    }
                }
                result
            } else {
                // The older path returns the system result directly and never sets delayedFocus.
                @Suppress("DEPRECATION")
                audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            }

    override fun onAudioFocusChange(focusChange: Int) {

        // Only the three cases below are handled; any other change, such as
        // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, does nothing.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                // A gain is passed on only once per arming: a transient loss sets pendingResume,
                // so the next GAIN calls onFocusGained and clears it, while after a permanent loss
                // both flags are false and a later GAIN is not passed on.
                if (delayedFocus || pendingResume) {
                    synchronized(lock) {
                        delayedFocus = false
                        pendingResume = false
                    }
                    listener.onFocusGained()
                }
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                synchronized(lock) {
                    pendingResume = false
                    delayedFocus = false
                }
                listener.onFocusLost()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                synchronized(lock) {
                    pendingResume = true
                    delayedFocus = false
                }
                listener.onFocusLost()
            }
        }
    }
}
