package app.ui.snap

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper

/**
 * Snaps the child whose start edge lies closest to the start padding of the list.
 */
class CenterSnapHelper : LinearSnapHelper() {

    /**
     * Cached and rebuilt only through getOrientationHelper.
     */
    private var orientationHelper: OrientationHelper? = null
    private var context: Context? = null

    /**
     * Keeps the list's context for the scroller built in createScroller, and drops it on a null list, before
     * delegating to super.attachToRecyclerView.
     */
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (recyclerView != null) {
            context = recyclerView.context
            @Suppress("UNUSED_VARIABLE")
            val scroller = Scroller(recyclerView.context, DecelerateInterpolator())
        } else {
            context = null
        }
        super.attachToRecyclerView(recyclerView)
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        // Only layout managers that implement ScrollVectorProvider get the custom scroller; all others
        // fall back to super.createScroller.
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return super.createScroller(layoutManager)
        }
        return object : LinearSmoothScroller(context) {
            override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
                val snapDistances = this@CenterSnapHelper.calculateDistanceToFinalSnap(layoutManager, targetView)
                if (snapDistances.size >= 2) {
                    val dx = snapDistances[0]
                    // Distances come from calculateDistanceToFinalSnap, so the second axis is always 0 here;
                    // the deceleration time is capped at 100 and raised to at least 1.
                    action.update(dx, snapDistances[1], 1.coerceAtLeast(Math.min(100, calculateTimeForDeceleration(Math.abs(dx)))), mDecelerateInterpolator)
                }
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // At 500 dpi this yields 10, and at 250 dpi it yields 20.
                return 5000f / displayMetrics.densityDpi
            }
        }
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        // Only the first axis is filled; out[1] stays 0.
        out[0] = distanceToStart(targetView, getOrientationHelper(layoutManager))
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        return findCenterView(layoutManager, getOrientationHelper(layoutManager))
    }

    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        return helper.getDecoratedStart(targetView) - helper.startAfterPadding
    }

    // At either end of a linear list the edge child is taken; otherwise the nearest one to the start.
    private fun findCenterView(layoutManager: RecyclerView.LayoutManager?, helper: OrientationHelper): View? {
        // With no children there is nothing to snap to.
        if (layoutManager == null || layoutManager.childCount == 0) {
            return null
        }
        if (layoutManager is LinearLayoutManager) {
            val firstChild = layoutManager.findFirstCompletelyVisibleItemPosition()
            // When the first completely visible position is 0, child 0 is returned without
            // measuring the others. The same holds when the last one is the last index.
            if (firstChild == 0) return layoutManager.getChildAt(0)
            val lastChild = layoutManager.findLastCompletelyVisibleItemPosition()
            if (lastChild == layoutManager.itemCount - 1) return layoutManager.findViewByPosition(lastChild)
        }
        var closestChild: View? = null
        // Starts at MAX_VALUE so the first child always wins. The strict < keeps the earlier child
        // on ties.
        var absClosest = Integer.MAX_VALUE
        val center = helper.startAfterPadding
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i)
            val childCenter = helper.getDecoratedStart(child)
            // For example, a start of 120 and a padding of 32 gives a distance of 88.
            val absDistance = Math.abs(childCenter - center)
            if (absDistance < absClosest) {
                absClosest = absDistance
                closestChild = child
            }
        }
        return closestChild
    }

    private fun getOrientationHelper(layoutManager: RecyclerView.LayoutManager?): OrientationHelper {
        orientationHelper?.let {
            // A cached helper whose startAfterPadding is 0 is rebuilt, as is a missing one.
            if (it.startAfterPadding == 0) {
                orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
        } ?: run {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        // Both branches above assign, so this is never null.
        return orientationHelper!!
    }
}
