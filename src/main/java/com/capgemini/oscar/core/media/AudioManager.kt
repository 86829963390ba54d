/*
 * Starts binding AudioService as soon as it is created, using BIND_AUTO_CREATE so the service is
 * created if needed. It holds the binder's service until a disconnect clears it. audioService and
 * currentState read null before connection, after a disconnect, or when the binder is not an
 * AudioService.LocalBinder.
 */
package com.capgemini.oscar.core.media

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

/**
 * Binds the [AudioService] for the application; audioService stays null until it is connected.
 */
class AudioManager(private val context: Context) : ServiceConnection {

    var audioService: AudioService? = null
        private set

    val currentState: AudioService.PlaybackState?
        get() = audioService?.currentState

    init {
        context.bindService(Intent(context, AudioService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        audioService = (service as? AudioService.LocalBinder)?.getService()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        audioService = null
    }
}
