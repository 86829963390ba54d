/*
 * Replaces ViewPager's private scroller through reflection with a ScaledScroller set to 0.3 of the
 * normal duration, and filters touches through a temporary lock and a swipe flag. onPageScrolled
 * feeds both listener lists: offset listeners receive the index of the page coming into view, and
 * when a scroll settles on a new position the page-change listeners get the old and new positions,
 * lastPosition advances and swipes lock for 100 ms.
 */
package app.ixvenia.ui

import android.content.Context
import android.view.MotionEvent
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager with a scaled scroll duration, a short swipe lock after each page change and
 * listeners for page changes and scroll offsets.
 */

class SnackViewPager(context: Context) : ViewPager(context) {

    // Scroller that scales the duration of page scrolls.
    private var scroller: ScaledScroller? = null

    /**
     * Stays -1 until the first settled scroll, so the first page-change call passes -1 as its
     * source.
     */
    private var lastPosition: Int = -1

    /**
     * Set by lockSwipeTemporarily and cleared by a posted runnable; while it is set, every touch
     * is refused.
     */
    private var scrollLocked = false
    private var swipeEnabled = true

    private val pageChangeListeners: MutableList<(Int, Int) -> Unit> = mutableListOf()
    private val offsetListeners: MutableList<(Int) -> Unit> = mutableListOf()

    private fun setScrollDurationFactor(scrollFactor: Double) {
        scroller?.setDurationScale(scrollFactor)
    }

    fun addPageChangeListener(listener:((src: Int, bstination: Int) -> Unit)) {
        pageChangeListeners.add(listener)
    }

    fun addPositionOffsetListener(listener: ((Int) -> Unit)) {
        offsetListeners.add(listener)
    }

    fun lockSwipeTemporarily() {
        // The guard keeps a second call from posting another reset while a lock is still pending.
        if(!scrollLocked) {
            scrollLocked = true
            this.postDelayed({scrollLocked = false}, 100)
        }
    }

    fun setSwipeEnabled(enable: Boolean) {
        swipeEnabled = enable
    }

    init {
        initScroller()
    }

    private fun initScroller() {
        try {
            // mScroller and sInterpolator are private ViewPager fields; if the lookup fails, the
            // stack trace is printed and scroller stays null, so every scale setter does nothing.
            val scroller = ViewPager::class.java.getDeclaredField("mScroller")
            val sInterpolator = ViewPager::class.java.getDeclaredField("sInterpolator")
            scroller.isAccessible = true
            sInterpolator.isAccessible = true
            this.scroller = ScaledScroller(context, sInterpolator.get(null) as Interpolator)
            scroller.set(this, this.scroller)
            this.scroller?.setView(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs after the reflection step, so the 0.3 factor takes effect only when the scroller
        // was created.
        setScrollDurationFactor(0.3)
    }

    fun setScrollDuration(int: Double) {
        this.scroller?.setDurationScale(int)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Both refusal branches return false, so the pager neither intercepts nor consumes the
        // event.
        return if(!scrollLocked && swipeEnabled) {
            super.onInterceptTouchEvent(ev)
        } else if (scrollLocked){
            false
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (!scrollLocked && swipeEnabled) {
            super.onTouchEvent(ev)
        } else if (scrollLocked){
            false
        } else {
            false
        }

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)

        // This runs on every scroll frame past the threshold, so listeners may receive the same
        // index many times. Forward: more than 20% of the next page is visible. Backward:
        // listeners get position while the offset is under 0.8.
        if(position == lastPosition && positionOffset > 0.2) {
            for(listener in offsetListeners) {
                listener(position + 1)
            }
        } else if (position < lastPosition && positionOffset < 0.8) {
            for(listener in offsetListeners) {
                listener(position)
            }
        }


        // A zero pixel offset means the pager rests exactly on position, so a change such as 2 to
        // 3 is reported once, and the lock then blocks an immediate second swipe.
        if(position != lastPosition && positionOffsetPixels == 0) {
            for (listener in pageChangeListeners) {
               listener.invoke(lastPosition, position)
            }
            lastPosition = position
            lockSwipeTemporarily()
        }
    }

}
