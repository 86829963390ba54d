/*
 * Sets per-item spacing for a RecyclerView backed by SubOfferAdapter. Three dimension resources
 * are read once at construction as whole pixels. getItemOffsets then chooses which edges get them
 * from the class of the adapter item at the view's position.
 */
package app.offer.suboffer.list

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.cards.FeaturedOfferItem
import app.home.cards.HeaderItem
import com.capgemini.oscar.R

/**
 * Adds vertical spacing around the sub-offer list items depending on their type.
 */
class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * getDimension returns a float in pixels and toInt truncates it, so 12.7 px becomes 12.
     */
    private val headerSpacing: Int = context.resources.getDimension(R.dimen.listItemSpacingLarge).toInt()
    private val topSpacing: Int = context.resources.getDimension(R.dimen.listVerticalSpacingSmall).toInt()
    private val bottomSpacing: Int = context.resources.getDimension(R.dimen.listVerticalSpacingBig).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A view that is being removed or is not yet bound has no adapter position, so it gets no
        // offsets.
        if (position == RecyclerView.NO_POSITION) return
        val adapter = parent.adapter
        // With any other adapter, outRect is left untouched.
        if (adapter is SubOfferAdapter) {
            // getOrNull yields null for an out-of-range position, which falls to the else branch
            // and gets bottom spacing.
            when(adapter.items.getOrNull(position)) {
                is FeaturedOfferItem -> {
                    outRect.top = headerSpacing
                    outRect.bottom = headerSpacing
                }
                is HeaderItem -> outRect.top = topSpacing
                else -> outRect.bottom = bottomSpacing
            }
        }
    }
}
