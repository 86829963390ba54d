/*
 * Progress bar that animates to a new percentage over 500 ms each time setProgression is called.
 * Progress is kept in tenths of a percent, so the animation moves in finer steps.
 */
package com.capgemini.oscar.ui.progress_view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ProgressBar(context, attrs, defStyleAttr) {
    private var animating = false
    private var animator: ObjectAnimator? = null

    init {
        // There are ten steps per percent, so the bar's range is 0..1000.
        max = 100 * 10
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the listeners stops their callbacks from running for this view after it leaves
        // the window.
        animator?.removeAllListeners()
    }

    fun setProgression(value: Int) {
        // For example, 42 becomes 420 of 1000.
        val progressValue = value * 10
        // A running animation is cancelled, so the new one starts from the bar's current progress
        // and the two do not compete.
        if (animator?.isRunning == true) animator?.cancel()
        animator = ObjectAnimator.ofInt(this, "progress", this.progress, progressValue)
        animator?.duration = 500
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animating = false
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                animating = true
            }
        })
        animator?.start()
    }
}
