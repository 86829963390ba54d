package app.ixvenia.ui

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Handles taps on the left and right quarter of a story view and invokes the previous/next
 * callbacks.
 * <p>
 * A touch that moves too far between down and up is not treated as a tap. After a handled tap,
 * further touches are ignored for a short time.
 */
class TapZoneHandler(
    private var onPreviousTap: (() -> Unit)?,
    private var onNextTap: (() -> Unit)?
) {
    private var startX: Float = 0f
    private var startY: Float = 0f
    private var enabled = true

    /**
     * Returning true on ACTION_DOWN is what keeps the rest of the gesture, including ACTION_UP,
     * coming to this listener. While disabled, every event is refused, so a gesture that starts
     * then is dropped.
     */
    fun onTouch(view: View, event: MotionEvent): Boolean {
        if (!enabled) {
            return false
        }
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                true
            }
            MotionEvent.ACTION_UP -> handleTouchUp(event, view)
            else -> false
        }
    }

    /**
     * Only a short tap in an outer quarter is consumed. A tap in the middle half returns false so
     * other handlers can take it.
     */
    private fun handleTouchUp(event: MotionEvent, storyView: View): Boolean {
        return if (isWithinTapSlop(startX, event.x, startY, event.y)) {
            when {
                isInLeftZone(event.x, storyView) -> {
                    disableTemporarily(storyView)
                    onPreviousTap?.invoke()
                    true
                }
                isInRightZone(event.x, storyView) -> {
                    disableTemporarily(storyView)
                    onNextTap?.invoke()
                    true
                }
                else -> false
            }
        } else {
            false
        }
    }

    /**
     * Touches are refused for 600 ms after a handled tap, so a quick double tap moves only one
     * page.
     */
    private fun disableTemporarily(storyView: View) {
        enabled = false
        storyView.postDelayed({
            enabled = true
        }, 600)
    }

    private fun isWithinTapSlop(x1: Float, x2: Float, y1: Float, y2: Float): Boolean {
        // Movement must stay under 200 px on each axis, checked separately. A 150 px drag still
        // counts as a tap.
        val maxDelta = 200
        return abs(x1 - x2) < maxDelta && abs(y1 - y2) < maxDelta
    }

    private fun isInRightZone(x: Float, storyView: View): Boolean {
        // For a 1080 px wide view, the right zone is x > 810 and the left zone is x < 270.
        return x > storyView.width * 3 / 4f
    }

    private fun isInLeftZone(x: Float, storyView: View): Boolean {
        return x < storyView.width * 1 / 4f
    }
}
