/*
 * Seeks a ValueAnimator to a fraction of its duration, e.g. 0.25 of 400 ms gives 100 ms.
 */
package app.ui.bindings

import android.animation.ValueAnimator

fun ValueAnimator.setPercent(fraction: Float) {
    currentPlayTime = (duration * fraction).toLong()
}
