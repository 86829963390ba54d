/*
 * Adds top spacing above rows of a UniversalAdapter list, choosing the amount from the row's
 * view-model type. The first row, rows of any other adapter, and types with no branch get no
 * offset.
 */
package f.c.a.i.list.item

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.win.model.entity.ExpertViewModel
import app.ui.win.model.industry.CxOProfileViewModel2 as CxOProfileViewModel
import app.ui.win.model.industry.ImperativeViewModel2 as ImperativeViewModel
import app.ui.win.model.industry.PotentialRouteViewModel2 as PotentialRouteViewModel
import app.feed.section.ArticleItem
import app.home.cards.FeaturedOfferItem
import com.capgemini.oscar.R

class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Each size is turned into whole pixels once, when the decoration is built, so later changes
     * to resources are not seen until a new decoration is created.
     */
    private val spacingLevel1 =
        context.resources.getDimensionPixelSize(R.dimen.item_spacing_level1)
    private val spacingLevel2 =
        context.resources.getDimensionPixelSize(R.dimen.item_spacing_level2)
    private val spacingLevel3 =
        context.resources.getDimensionPixelSize(R.dimen.item_spacing_level2)
    private val spacingLevel4 =
        context.resources.getDimensionPixelSize(R.dimen.item_spacing_level4)
    private val spacingLevel5 =
        context.resources.getDimensionPixelSize(R.dimen.item_spacing_level5)
    private val spacingLevel6 =
        context.resources.getDimensionPixelSize(R.dimen.item_spacing_level2)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        // Views that are being removed or are not yet bound report NO_POSITION; they return here,
        // so they get no offset.
        if (adapterPosition == RecyclerView.NO_POSITION) return

        // Only UniversalAdapter lists are decorated; for any other adapter the method returns
        // before touching outRect.
        if (parent.adapter == null || parent.adapter !is UniversalAdapter) return

        val universalAdapter = parent.adapter as UniversalAdapter
        // getOrNull gives null for a position past the end of items, and null matches no when
        // branch, so such a row gets no spacing; OfferItem rows get none either.
        val itemViewModel = universalAdapter.items.getOrNull(adapterPosition)
        // Position 0 returns before any offset is set, so the first row sits flush at the top.
        if (adapterPosition == 0) return
        // first item need 0 spacing

        when (itemViewModel) {
            is ImperativeViewModel -> outRect.top = spacingLevel1
            is CxOProfileViewModel -> outRect.top = spacingLevel2
            is ArticleItem -> outRect.top = spacingLevel3
            is PotentialRouteViewModel -> outRect.top = spacingLevel5
            is ExpertViewModel -> {
                outRect.top = spacingLevel4
            }
            is FeaturedOfferItem -> outRect.top = spacingLevel6
        }
    }
}
