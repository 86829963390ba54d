/*
 * Wraps NestedScrollView so that, unless clickLeftRightEnabled is off, each touch first goes
 * through the normal scroll handling and then to a TapZoneHandler. The handler's two lambdas
 * forward to the weakly held snackCallback's dismissed and shown methods. The moving flag records
 * whether the current gesture has moved, and together with the two handler results it sets both
 * the return value and whether performClick runs on release.
 */
package com.capgemini.oscar.ui.scroll

import timber.log.Timber
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import app.ixvenia.ui.DigDeepListener
import app.ixvenia.ui.TapZoneHandler
import java.lang.ref.WeakReference

class CustomStoryScrollView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    private val clickHandler: TapZoneHandler

    /**
     * Held weakly so this view does not keep the listener alive, and the getter returns null once
     * the listener is collected.
     */
    private var snackCallbackRef: WeakReference<DigDeepListener>? = null
    var snackCallback: DigDeepListener?
        get() = snackCallbackRef?.get()

        set(value) {
            snackCallbackRef = WeakReference(value)
        }

    var moving = false

    init {
        // The lambdas read snackCallback each time they run, so a callback set after construction
        // is still used.
        clickHandler = TapZoneHandler(
                { snackCallback?.onSnackDismissed() },
                { snackCallback?.onSnackShown() }
        )
    }

    var clickLeftRightEnabled = true

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!clickLeftRightEnabled) {
            return super.onTouchEvent(event)
        }

        var activePointerId = -1

        when (event?.actionMasked) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                moving = false
                Timber.tag("CustomScrollView").d("CANCEL")

            }

            MotionEvent.ACTION_DOWN -> {
                Timber.tag("CustomScrollView").d("DOWN")
                activePointerId = event.getPointerId(0)
                moving = false

            }

            MotionEvent.ACTION_MOVE -> {
                Timber.tag("CustomScrollView").d("MOVE")
                moving = true

            }
        }

        val caught = super.onTouchEvent(event)


        val consumed = clickHandler.onTouch(this, event!!)

         // On UP, moving was already cleared above, so only consumed or caught can trigger
         // performClick here.
         if (event.actionMasked == MotionEvent.ACTION_UP && (moving || consumed || caught)) {
            performClick()
        }


        return (moving || consumed || caught)
    }
}
