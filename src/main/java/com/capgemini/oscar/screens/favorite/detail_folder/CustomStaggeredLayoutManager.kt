/*
 * A StaggeredGridLayoutManager that works like its parent. The one change is that an
 * IndexOutOfBoundsException thrown while laying out children is logged through Timber and
 * swallowed. The layout pass then ends instead of crashing the app.
 */
package com.capgemini.oscar.screens.favorite.detail_folder

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class CustomStaggeredLayoutManager: StaggeredGridLayoutManager {
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Programmatic constructor; the four-argument one serves XML inflation.
     */
    constructor(spanCount: Int, orientation: Int) : super(spanCount, orientation)

    // Logs an IndexOutOfBoundsException raised during layout instead of crashing
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            timber.log.Timber.e(e)
        }
    }
}
