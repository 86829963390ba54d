/*
 * Sets row spacing for a PerfectMatchResultAdapter from each row's item. An expert result gets 20
 * dp on every side, a button row gets no offsets from here, and any other row gets 7 dp above and
 * below with 20 dp at each side.
 */
package app.perfectmatch.result

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.dpToPx
import app.ui.win.model.entity.ButtonViewModel
import app.ui.win.model.entity.ExpertResult

class SpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Both sizes are converted to pixels once, using the context given at construction.
     */
    private val smallSpacing = dpToPx(7, context)
    private val largeSpacing = dpToPx(20, context)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == RecyclerView.NO_POSITION) return
        (parent.adapter as? PerfectMatchResultAdapter)?.let { adapter ->
            val item = adapter.items.getOrNull(itemPosition)
            // A position past the end of items gives null, which is not a ButtonViewModel, so that
            // row gets the small spacing. Under any other adapter type, no offsets are set.
            when (item) {
                is ExpertResult -> {
                    outRect.top = largeSpacing
                    outRect.bottom = largeSpacing
                    outRect.left = largeSpacing
                    outRect.right = largeSpacing
                }
                !is ButtonViewModel -> {
                    outRect.top = smallSpacing.also { outRect.bottom = it }
                    outRect.left = largeSpacing.also { outRect.right = it }
                }
            }
        }
    }
}
