/*
 * Adds 20 dp left and right insets to each item of a ResultAdapter list except ButtonViewModel
 * items, which keep the full width.
 */
package app.search.showmore

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.search.result.adapter.ResultAdapter
import app.ui.bindings.ViewUtils
import app.ui.win.model.entity.ButtonViewModel

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = ViewUtils.dpToPx(20, context)
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed have no adapter position and keep their offsets unchanged.
        if (position == RecyclerView.NO_POSITION) return
        // Any adapter other than ResultAdapter leaves the offsets unchanged. getOrNull treats a
        // position past the item list as a non-button.
        val isButton = when (parent.adapter) {
            is ResultAdapter -> {
                (parent.adapter as ResultAdapter)
                    .getItems()
                    .getOrNull(position) is ButtonViewModel
            }
            else -> return
        }
        if (!isButton) {
            outRect.left = spacing
            outRect.right = spacing
        }
    }
}
