package app.ui.snap

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import e.v.a.j_2
import e.v.a.k_2
import e.v.a.n_2

import i.f0.e_2

/**
 * Snaps the child whose start edge lies closest to the start padding of the list.
 */
class CenterSnapHelper : k_2() {

    /**
     * Cached and rebuilt only through getOrientationHelper.
     */
    private var orientationHelper: n_2? = null
    private var context: Context? = null

    /**
     * Keeps the list's context for the scroller built in e, and drops it on a null list, before
     * delegating to super.b.
     */
    override fun b(recyclerView: RecyclerView?) {
        if (recyclerView != null) {
            context = recyclerView.context
            @Suppress("UNUSED_VARIABLE")
            val scroller = Scroller(recyclerView.context, DecelerateInterpolator())
        } else {
            context = null
        }
        super.b(recyclerView)
    }

    override fun e(layoutManager: RecyclerView.o): RecyclerView.z? {
        // Only layout managers that implement RecyclerView.z.b get the custom scroller; all others
        // fall back to super.e.
        if (layoutManager !is RecyclerView.z.b) {
            return super.e(layoutManager)
        }
        return object : j_2(context) {
            override fun o(targetView: View, state: RecyclerView.a0, action: RecyclerView.z.a) {
                val snapDistances = this@CenterSnapHelper.c(layoutManager, targetView)
                if (snapDistances.size >= 2) {
                    val dx = snapDistances[0]
                    // Distances come from c, so the second axis is always 0 here; the value from w
                    // is capped at 100 before e_2.c.
                    action.d(dx, snapDistances[1], e_2.c(1, Math.min(100, w(Math.abs(dx)))), j)
                }
            }

            override fun v(displayMetrics: DisplayMetrics): Float {
                // At 500 dpi this yields 10, and at 250 dpi it yields 20.
                return 5000f / displayMetrics.densityDpi
            }
        }
    }

    override fun c(layoutManager: RecyclerView.o, targetView: View): IntArray {
        val out = IntArray(2)
        // Only the first axis is filled; out[1] stays 0.
        out[0] = distanceToStart(targetView, getOrientationHelper(layoutManager))
        return out
    }

    override fun h(layoutManager: RecyclerView.o?): View? {
        return findCenterView(layoutManager, getOrientationHelper(layoutManager))
    }

    private fun distanceToStart(targetView: View, helper: n_2): Int {
        return helper.g(targetView) - helper.m()
    }

    // At either end of a linear list the edge child is taken; otherwise the nearest one to the start.
    private fun findCenterView(layoutManager: RecyclerView.o?, helper: n_2): View? {
        // With no children there is nothing to snap to.
        if (layoutManager == null || layoutManager.J() == 0) {
            return null
        }
        if (layoutManager is LinearLayoutManager) {
            val firstChild = layoutManager.V1()
            // When V1() reports 0, child 0 is returned without measuring the others. The same
            // holds when b2() is the last index.
            if (firstChild == 0) return layoutManager.I(0)
            val lastChild = layoutManager.b2()
            if (lastChild == layoutManager.Y() - 1) return layoutManager.I(layoutManager.Y() - 1)
        }
        var closestChild: View? = null
        // Starts at MAX_VALUE so the first child always wins. The strict < keeps the earlier child
        // on ties.
        var absClosest = Integer.MAX_VALUE
        val center = helper.m()
        for (i in 0 until layoutManager.J()) {
            val child = layoutManager.I(i)
            val childCenter = helper.g(child)
            // For example, g = 120 and m = 32 gives a distance of 88.
            val absDistance = Math.abs(childCenter - center)
            if (absDistance < absClosest) {
                absClosest = absDistance
                closestChild = child
            }
        }
        return closestChild
    }

    private fun getOrientationHelper(layoutManager: RecyclerView.o?): n_2 {
        orientationHelper?.let {
            // A cached helper whose m() is 0 is rebuilt, as is a missing one.
            if (it.m() == 0) {
                orientationHelper = n_2.a(layoutManager)
            }
        } ?: run {
            orientationHelper = n_2.a(layoutManager)
        }
        // Both branches above assign, so this is never null.
        return orientationHelper!!
    }
}
