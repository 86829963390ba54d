/*
 * Item decoration that adds space only before the first item and after the last item. In a
 * vertical list it uses top and bottom; in a horizontal list it uses left and right. All other
 * items get no offset.
 */
package app.ui.recycler.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration(
    @Px private val startSpacing: Int = 0,
    @Px private val endSpacing: Int = 0,
    private val orientation: Orientation = Orientation.VERTICAL
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position get no offset.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val adapter = parent.adapter ?: return
        if (startSpacing != 0 && position == 0) {
            if (orientation == Orientation.VERTICAL) {
                outRect.top = startSpacing
            } else {
                outRect.left = startSpacing
            }
        }
        // With a single item, position 0 is also the last position, so that item gets both
        // spacings.
        if (endSpacing != 0 && position == adapter.itemCount - 1) {
            if (orientation == Orientation.VERTICAL) {
                outRect.bottom = endSpacing
            } else {
                outRect.right = endSpacing
            }
        }
    }
}
