/*
 * Toggles a loading overlay inside a view. It looks up an overlay background and a Lottie
 * animation by id and shows or hides them together. When showing, it plays the animation once and
 * then switches it to an endless loop over a fixed frame range.
 */
package app.ui.util

import com.capgemini.oscar.R
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

fun View.displayLoading(loading: Boolean) {
    val overlayBackground = this.findViewById<View>(R.id.overlay_background)
    val loadingAnim = this.findViewById<LottieAnimationView>(R.id.loading_anim)

    // Does nothing unless both views are found in this view's hierarchy.
    if (overlayBackground != null && loadingAnim != null) {
        // Show/hide
        overlayBackground.visibility = if (loading) View.VISIBLE else View.GONE
        loadingAnim.visibility = if (loading) View.VISIBLE else View.GONE
        // The no-op listener makes the background consume taps, so views beneath it do not react.
        overlayBackground.setOnClickListener(NoOpClickListener)

        // Play animation
        if (loading) {
            loadingAnim.repeatCount = 0
            // When the single pass ends, the listener removes itself and restarts playback looping
            // frames 52 to 104.
            loadingAnim.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    loadingAnim.removeAllAnimatorListeners()
                    loadingAnim.setFrame(52)
                    loadingAnim.repeatCount = LottieDrawable.INFINITE
                    loadingAnim.setMinAndMaxFrame(52, 104)
                    loadingAnim.playAnimation()
                }
            })
            loadingAnim.playAnimation()
        }
    }
}
