/*
 * Logo that cycles through a list of URLs, loading the next one with Glide every second on the
 * main thread. A RotationHandler posts message 1 to itself after each image and reposts only while
 * running; stop clears the flag and removes pending messages, and start always stops first so only
 * one message is pending. Assigning imagesUrls restarts rotation at once, and after detaching it
 * resumes only through startRotation or a new list.
 */
package com.capgemini.oscar.ui.image

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet

import com.bumptech.glide.Glide

import app.ui.common.Universe
import app.ui.common.UniverseAware

class RotatingLogos @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Logo(context, attrs, defStyleAttr), UniverseAware {

    var imagesUrls: List<String> = emptyList()
        set(value) {
            field = value
            rotationHandler.start()
        }

    private var _universe: Universe = Universe.CULTURE
    override var universe: Universe
        get() = _universe
        set(value) {
            _universe = value
        }

    /**
     * Starts at -1 so the first image shown is index 0; it is not reset when the list changes.
     */
    private var currentIndex = -1

    private fun showNextImage() {
        // On an empty list nothing loads, but the handler keeps ticking every second while
        // running.
        if (imagesUrls.isNotEmpty()) {
            currentIndex += 1
            // With three URLs the index runs 0, 1, 2, 0; after a shorter new list arrives, index 2
            // with two URLs wraps to 0.
            if (currentIndex >= imagesUrls.size) {
                currentIndex = 0
            }
            Glide.with(this).load(imagesUrls[currentIndex]).into(this)
        }
    }

    fun stopRotation() {
        rotationHandler.stop()
    }

    fun startRotation() {
        rotationHandler.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rotationHandler.stop()
    }

    private val rotationHandler = RotationHandler(this)

    // Shows the next logo every second while running
    class RotationHandler(val logos: RotatingLogos) : Handler(Looper.getMainLooper()) {

        private var running = false

        fun stop() {
            running = false
            removeMessages(1)
        }

        fun start() {
            stop()
            running = true
            // Shows an image immediately, then schedules the next one one second later.
            logos.showNextImage()
            sendEmptyMessageDelayed(1, 1000L)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // A message that arrives after stop is ignored, so rotation does not continue.
            if (running && msg.what == 1) {
                logos.showNextImage()
                sendEmptyMessageDelayed(1, 1000L);

            }
        }

    }
}
