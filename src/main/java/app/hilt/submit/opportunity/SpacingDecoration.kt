/*
 * Adds top spacing to each list row, with a smaller gap above client cards and a larger one above
 * every other row. Rows are found through WinsSubmitAdapter's items list by adapter position.
 */
package app.hilt.submit.opportunity

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.win.cards.ThorCustomerCard

class SpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val smallSpacing = context.resources.getDimensionPixelSize(R.dimen.normal)
    private val largeSpacing = context.resources.getDimensionPixelSize(R.dimen.xLarge)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)

        // Views with no adapter position keep whatever offsets are already in outRect.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }

        val adapter = parent.adapter

        if (adapter == null || adapter !is WinsSubmitAdapter) {
            return
        }

        // getOrNull yields null for a position past the end, and null falls through to the large
        // spacing.
        val model = adapter.items.getOrNull(adapterPosition)

        outRect.top = if (model is ThorCustomerCard) {
            smallSpacing
        } else {
            largeSpacing
        }
    }
}
