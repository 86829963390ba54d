/*
 * Adds bottom spacing under each row of the expert support list. Aligned text items get the
 * cell_spacing dimension and every other item gets item_spacing. Rows without an adapter position,
 * or in a recycler whose adapter is not an ExpertSupportAdapter, get no offset.
 */
package app.expertlist

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.app.R
import app.feed.item.AlignedTextItem

class ExpertSupportItemDecoration(
    context: Context,
) : RecyclerView.ItemDecoration() {
    /**
     * Both dimensions are read once, in pixels, and truncated by toInt, so 12.6px becomes 12.
     */
    private val lastItemSpacing = context.resources.getDimension(R.dimen.cell_spacing).toInt()
    private val itemSpacing = context.resources.getDimension(R.dimen.item_spacing).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // NO_POSITION is returned for a view that is not bound to an adapter item, so such rows
        // return early with no offset.
        val position = parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION } ?: return
        (parent.adapter as? ExpertSupportAdapter)?.let {
            if (it.items.getOrNull(position) is AlignedTextItem) {
                outRect.bottom = lastItemSpacing
            } else {
                outRect.bottom = itemSpacing
            }
        }
    }

}
