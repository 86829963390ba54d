/*
 * Gives every list item spacing above and below. The size is read from the size_m dimension once,
 * at construction. With size_m = 8px, adjacent items end up 16px apart: 8px below one plus 8px
 * above the next.
 */
package app.industry.usecase.showmore

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val spacing: Int = context.resources.getDimensionPixelSize(R.dimen.size_m)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        outRect.bottom = spacing
        outRect.top = spacing
    }
}
