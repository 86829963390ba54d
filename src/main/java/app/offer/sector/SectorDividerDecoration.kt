/*
 * Adds bottom offsets to sector rows and draws one divider under the row at adapter position 0.
 * getItemOffsets reserves the space and onDraw paints into it, so both must agree on the header
 * spacing and the divider height.
 */
package app.offer.sector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.capgemini.oscar.R

/**
 * Adds spacing below sector items. The header item (first position) gets header spacing on both
 * sides of a divider, which is drawn below it.
 *
 * @param context context used to resolve the spacing dimensions and the divider drawable
 */
class SectorDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val itemSpacing = context.resources.getDimensionPixelOffset(R.dimen.margin_small)
    private val headerSpacing = context.resources.getDimensionPixelOffset(R.dimen.margin_medium)
    /**
     * This can be null when the drawable is not resolved. In that case the header gap is just
     * twice the header spacing and nothing is drawn.
     */
    private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.recycler_view_divider)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        if (position == 0) {
            val values = divider?.intrinsicHeight ?: 0
            // For example, with a header spacing of 16 px and a 1 px divider, the header gets 33
            // px below it: 16 above the divider, 1 for the divider and 16 below it.
            outRect.bottom = headerSpacing * 2 + values
        } else {
            outRect.bottom = itemSpacing
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        if (adapter.itemCount == 0) {
            return
        }
        // The divider spans the RecyclerView's width minus its left and right padding.
        val start = parent.paddingLeft
        val end = parent.width - parent.paddingRight
        // Only attached children are visited, so the divider is drawn only while the header row is
        // on screen, headerSpacing below its bottom edge.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == 0) {
                val top = child.bottom + headerSpacing
                val bottom = top + (divider?.intrinsicHeight ?: 0)
                divider?.setBounds(start, top, end, bottom)
                divider?.draw(c)
            }
        }
    }
}
