/*
 * Item decoration that puts spacing before one chosen adapter position only. The space goes on the
 * top of that item in a vertical list and on its left in a horizontal list. Every other item gets
 * no offset.
 */
package app.ui.recycler.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

class LeadingSpacingDecoration(private val position: Int, @Px private val spacing: Int = 0, private val orientation: Orientation = Orientation.VERTICAL) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // The local position shadows the constructor value, so this.position refers to the chosen
        // one.
        if (position == this.position) {
            if (orientation == Orientation.VERTICAL) {
                outRect.top = spacing
            } else {
                outRect.left = spacing
            }
        }
    }
}
