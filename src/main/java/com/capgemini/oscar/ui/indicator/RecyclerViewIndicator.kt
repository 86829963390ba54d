/*
 * Two sources can drive the dots. setRecycler turns a RecyclerView's horizontal scroll offset into
 * a page index and a fraction, and setViewPager2 passes ViewPager2's page offsets straight
 * through. Both feed one PageScrollTracker, whose callbacks change dot alphas by child index.
 * setDots clears every child before adding one dot per item, so childCount serves as the page
 * count. setScreenSize can fix the page width before scrolling starts.
 */
package com.capgemini.oscar.ui.indicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.bindings.dpToPx
import app.ui.indicator.ColorGradientDrawable
import app.ui.indicator.PageScrollTracker

/**
 * One dot per page of a horizontal list or pager; the dot of the page in view is opaque and the
 * others are faded, with the change following the scroll.
 */
class RecyclerViewIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The same size is used for width, height and, halved, each side margin. At 8 dp that gives 4
     * dp on each side, so every dot takes 16 dp of the row.
     */
    private val dotSize = 8.dpToPx(context)

    /**
     * Width of one page in pixels. Until it is set, the list's own width is used.
     */
    private var screenSize = 0

    private val tracker = object : PageScrollTracker() {
        // The tracker sees as many pages as there are dots at the moment.
        override val pageCount: Int get() = childCount

        // This crossfades the two dots. At offset 0 the current dot is 1 and the next is 0.3. At
        // 0.5 both are 0.65 (1 - 0.5 * 0.7 and 0.3 + 0.35). getChildAt returns null outside the
        // row, so ?. skips an index past the last dot.
        override fun updateOffset(position: Int, nextPage: Int, offset: Float) {
            getChildAt(position)?.alpha = 1f - offset * (1f - INACTIVE_ALPHA)
            getChildAt(nextPage)?.alpha = INACTIVE_ALPHA + offset * (1f - INACTIVE_ALPHA)
        }

        override fun deactivatePage(position: Int) {
            getChildAt(position)?.alpha = INACTIVE_ALPHA
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * A value of zero or less makes scrolling fall back to the list's width.
     */
    fun setScreenSize(size: Int) {
        screenSize = size
    }

    fun setRecycler(recyclerView: RecyclerView) {
        // A null adapter gives no dots until a scroll finds items.
        setDots(recyclerView.adapter?.itemCount ?: 0)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The item count is read again on every scroll, so items loaded later get dots.
                val count = recyclerView.adapter?.itemCount ?: 0
                // A rebuild resets the alphas, so only the first dot is opaque until the tracker
                // updates them.
                if (count != childCount) setDots(count)
                val page = if (screenSize > 0) screenSize else recyclerView.width
                if (page > 0) {
                    // For example, 1620 px scrolled over 720 px pages gives 2.25: page 2, a
                    // quarter of the way to page 3. toInt truncates and % 1 keeps the fraction.
                    val position = recyclerView.computeHorizontalScrollOffset().toFloat() / page
                    tracker.onPageScrolled(position.toInt(), position % 1)
                }
            }
        })
    }

    fun setViewPager2(viewPager: ViewPager2) {
        setDots(viewPager.adapter?.itemCount ?: 0)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // ViewPager2 already gives the page and fraction, so no width is needed. The count
                // is read only once here, so the dots stay at the adapter size read in
                // setViewPager2.
                tracker.onPageScrolled(position, positionOffset)
            }
        })
    }

    private fun setDots(count: Int) {
        removeAllViews()
        for (i in 0 until count) {
            val dot = View(context)
            dot.background = ColorGradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.DKGRAY)
            }
            // The first dot starts opaque to match page 0 before any scroll.
            dot.alpha = if (i == 0) 1f else INACTIVE_ALPHA
            addView(dot, LayoutParams(dotSize, dotSize).apply { setMargins(dotSize / 2, 0, dotSize / 2, 0) })
        }
    }

    companion object {
        private const val INACTIVE_ALPHA = 0.3f
    }
}
