/*
 * Gives every bound offer item the same large margin on all four sides.
 */
package app.offer.suboffer

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.capgemini.oscar.R

class OfferSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Both spacings come from the same dimension. getDimension returns a float and toInt truncates
     * it, so 24.75 px becomes 24.
     */
    private val verticalSpacing = context.resources.getDimension(R.dimen.margin_large).toInt()
    private val horizontalSpacing = context.resources.getDimension(R.dimen.margin_large).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // Adjacent items both add offsets, so the gap between two rows is twice the vertical
        // spacing.
        outRect.bottom = verticalSpacing
        outRect.top = verticalSpacing
        outRect.left = horizontalSpacing
        outRect.right = horizontalSpacing

    }
}
