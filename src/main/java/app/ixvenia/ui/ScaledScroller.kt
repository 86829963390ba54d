/*
 * A Scroller that multiplies every startScroll duration by a scale factor and, when a view is
 * attached, posts endCallback on that view once the scaled time has passed.
 */
package app.ixvenia.ui

import android.content.Context
import android.view.View
import android.view.animation.Interpolator
import android.widget.Scroller
import java.lang.ref.WeakReference

/**
 * Custom scroller for manipulating the page scrolling animation.
 */
class ScaledScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {

    /**
     * A weak reference does not keep the view alive; once the view is gone, no end callback is
     * posted.
     */
    private var viewRef: WeakReference<View>? = null
    private var durationScale = 1.0
    var endCallback: (() -> Unit)? = null

    private val view: View?
        get() = viewRef?.get()

    fun setView(view: View) {
        viewRef = WeakReference(view)
    }

    fun setDurationScale(scale: Double) {
        this.durationScale = scale
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // For example, 600 ms at scale 0.3 gives 180 ms, and toInt drops any fraction.
        val actualDuration = duration * durationScale
        super.startScroll(startX, startY, dx, dy, actualDuration.toInt())
        view?.postDelayed({ endCallback?.invoke() }, actualDuration.toLong())
    }
}
