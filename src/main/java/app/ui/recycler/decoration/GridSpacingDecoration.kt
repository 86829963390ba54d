/*
 * Grid decoration that splits the vertical spacing between the top and bottom of every item. It
 * also gives each item half the horizontal spacing on one side, chosen by its column (position %
 * spanCount).
 */
package app.ui.recycler.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val spanCount: Int, @Px private val verticalSpacing: Int, @Px private val horizontalSpacing: Int) : RecyclerView.ItemDecoration() {

    @Suppress("DuplicatedCode")
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val position = parent.getChildAdapterPosition(view)

        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // These are integer halves: a vertical spacing of 9 gives 4 above and 4 below.
        outRect.top = verticalSpacing / 2
        outRect.bottom = verticalSpacing / 2

        val offset = horizontalSpacing / 2

        // first column is padded on its right side, the other columns on their left side
        if (position % spanCount == 0) {
            outRect.right = offset
        } else {
            outRect.left = offset
        }
    }
}
