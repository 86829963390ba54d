/*
 * A Lottie view whose animations loop forever. Asset animations load only after the asset file has
 * been opened as a check, and URL animations load only when the URL passes isValidUrl. Failures
 * are logged through Timber and never thrown.
 */
package com.capgemini.oscar.ui.video

import android.content.Context
import android.util.AttributeSet
import app.ui.util.isValidUrl
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import timber.log.Timber
import java.io.InputStream

class AnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0)
    : LottieAnimationView(context, attrs, defStyle) {

    init {
        repeatCount = LottieDrawable.INFINITE
    }

    /**
     * Existence is tested by opening the asset, and any exception gives false; on success the
     * stream is closed at once.
     */
    fun assetExists(name: String): Boolean {
        val stream: InputStream?
        try {
            stream = resources.assets.open(name)
        } catch (exception: Exception) {
            return false
        }
        stream?.close()
        return true
    }

    /**
     * Returns true only if the asset exists and was set; a missing asset or an exception gives
     * false.
     */
    fun setAssetAnimation(asset: String): Boolean {
        return try {
            val assetExists = assetExists(asset)
            if (assetExists) setAnimation(asset)
            assetExists
        } catch (exception: Exception) {
            Timber.tag("AnimationLottie").d(exception)
            false
        }
    }

    override fun setAnimationFromUrl(url: String) {
        try {
            if (isValidUrl(url)) {
                // Loads in the background: the success listener applies the composition, and the
                // failure listener only logs.
                val response = LottieCompositionFactory.fromUrl(context, url).addListener {result ->
                    setComposition(result)
                }
                response.addFailureListener(ErrorLogger)
            } else Timber.tag("AnimationLottie").w("$url is not a valid URL")
        } catch (exception: Exception) {
            Timber.tag("AnimationLottie").d(exception)
        }
    }

    fun playFromStart() {
        // Resetting to the first frame makes playback start from the beginning rather than from
        // where it last stopped.
        progress = 0f
        playAnimation()
    }

    fun pauseAtStart() {
        progress = 0f
        pauseAnimation()
    }

    /**
     * One stateless listener instance shared by every URL load.
     */
    private object ErrorLogger : LottieListener<Throwable> {
        override fun onResult(result: Throwable) {
            Timber.tag("AnimationLottie").d(result)
        }
    }
}
