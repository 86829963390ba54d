/*
 * Sets the top gap above each row of a RecyclerView backed by ResultAdapter, reading the row's
 * item through getItems.
 */
package app.search.result.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.search.items.ExpertsCountItem
import app.ui.win.model.ResultItem

internal class SpacingDecoration(
    private val itemSpacing: Int,
    private val headerSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view that has no adapter position keeps whatever offsets it already had.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val adapter = parent.adapter
        // Other adapters get no offsets. A position past the end of the list yields null and so
        // gets itemSpacing.
        if (adapter != null && adapter is ResultAdapter) {
            val item = adapter.getItems().getOrNull(position)
            // Only ResultItems that are not ExpertsCountItem get headerSpacing.
            if (item is ResultItem && item !is ExpertsCountItem) {
                outRect.top = headerSpacing
            } else {
                outRect.top = itemSpacing
            }
        }
    }
}
