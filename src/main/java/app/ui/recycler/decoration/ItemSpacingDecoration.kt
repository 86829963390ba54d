/*
 * Item decoration that sets start and end spacing along the list's orientation, treating the first
 * item of a multi-item list separately. It then adds uniform horizontal and vertical spacing to
 * every item.
 */
package app.ui.recycler.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(
    @Px private val startSpacing: Int = 0,
    @Px private val endSpacing: Int = 0,
    private val orientation: Orientation = Orientation.VERTICAL,
    @Px private val spacingHorizontal: Int = 0,
    @Px private val spacingVertical: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val adapter = parent.adapter ?: return

        if (orientation == Orientation.VERTICAL) {
            // In a multi-item list, the first item gets startSpacing only on its trailing side. A
            // single-item list falls to the last branch and gets both start and end spacing.
            if (adapter.itemCount != 1 && position == 0) {
                outRect.bottom = startSpacing
            } else if (adapter.itemCount != 1 && position == adapter.itemCount) {
                outRect.top = endSpacing
            } else {
                outRect.top = startSpacing
                outRect.bottom = endSpacing
            }
        } else {
            if (adapter.itemCount != 1 && position == 0) {
                outRect.right = startSpacing
            } else if (adapter.itemCount != 1 && position == adapter.itemCount) {
                outRect.left = endSpacing
            } else {
                outRect.left = startSpacing
                outRect.right = endSpacing
            }
        }
        // Example: vertical, start 8, end 4, spacingVertical 2, three items. Position 0 gets top 2
        // and bottom 10; position 1 gets top 10 and bottom 6.
        outRect.left += spacingHorizontal; outRect.right += spacingHorizontal
        outRect.top += spacingVertical; outRect.bottom += spacingVertical
    }
}
