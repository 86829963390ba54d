/*
 * Spaces rows in lists backed by SectorAdapter, picking offsets from each row's position and item
 * type. Sizes are converted from dp to pixels once, at construction.
 */
package app.onboarding.sector

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.ViewUtils
import app.feed.item.AlignedTextItem
import app.feed.item.HeaderItem

class SectorItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val lastItemBottom = ViewUtils.dpToPx(100, context)
    private val itemGap = ViewUtils.dpToPx(7, context)
    private val headerTop = ViewUtils.dpToPx(30, context)
    private val footerBottom = ViewUtils.dpToPx(20, context)
    private val sideSpacing = ViewUtils.dpToPx(10, context)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed or animated have no adapter position and get no offsets.
        if (position == RecyclerView.NO_POSITION) return

        if (parent.adapter !is SectorAdapter) return

        val adapter = parent.adapter as SectorAdapter
        val currentItem = adapter.items.getOrNull(position)
        when {
            // Checked first, so the final row gets 7 dp on top and 100 dp at the bottom even when
            // it is a header; with 5 items that is position 4.
            position == adapter.itemCount - 1 -> {
                // Last item
                outRect.top = itemGap
                outRect.bottom = lastItemBottom
            }
            currentItem is HeaderItem -> {
                outRect.top = headerTop
                outRect.bottom = itemGap
            }
            // Footer-style text gets only bottom and side spacing, with nothing added on top.
            currentItem is AlignedTextItem -> {
                outRect.bottom = footerBottom
                outRect.left = sideSpacing
                outRect.right = sideSpacing
            }
            else -> {
                // Plain rows pad both edges, so two neighbouring sector rows end up 14 dp apart.
                outRect.bottom = itemGap
                outRect.top = itemGap
            }
        }
    }

}
