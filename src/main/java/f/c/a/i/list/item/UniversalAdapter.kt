/*
 * Maps each view-model type in items to a numeric view type, builds the matching holder for that
 * number, and sends every holder's click callback to the one itemClickListener. The codes in
 * getItemViewType and onCreateViewHolder must stay in step. A code with no create branch gets an
 * empty placeholder view; it is not a BaseItemHolder, so it is never bound.
 */
package f.c.a.i.list.item

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Navigation.TransitionViews
import f.c.a.i.list.BaseListAdapter
import app.feed.cell.carousel.NewsDetailTopicViewHolder
import app.feed.cell.expert.ExpertViewHolder
import app.feed.cell.misc.CxoProfileViewHolder
import app.feed.cell.misc.ImperativeViewHolder
import app.feed.cell.misc.SearchMoreViewHolder
import app.offers.cells.SubOfferViewHolder
import app.search.cell.OfferViewHolder
import app.ui.win.model.entity.ExpertViewModel
import app.ui.win.model.industry.CxOProfileViewModel2 as CxOProfileViewModel
import app.ui.win.model.industry.ImperativeViewModel2 as ImperativeViewModel
import app.ui.win.model.industry.PotentialRouteViewModel2 as PotentialRouteViewModel
import app.feed.section.ArticleItem
import app.home.cards.FeaturedOfferItem
import app.home.cards.OfferItem

class UniversalAdapter : BaseListAdapter() {

    /**
     * The listener is looked up when a click happens, not when a holder is created, so it can be
     * set or swapped after holders exist; while it is null, clicks are dropped.
     */
    var itemClickListener: ((Any, TransitionViews) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // Branches are tested from the top down, so an item matching two types takes the first.
        // Unmatched types fall back to the default of 0, which builds a placeholder.
        return when (items[position]) {
            is ImperativeViewModel -> 100
            is CxOProfileViewModel -> 200
            is ArticleItem -> 300
            is ExpertViewModel -> 400
            is PotentialRouteViewModel -> 500
            is OfferItem -> 601
            is FeaturedOfferItem -> 600
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Each lambda captures this adapter, so clicks from any holder reach whatever listener is
        // set at that moment.
        return when (viewType) {
            100 -> ImperativeViewHolder.create(parent, { item, cells ->
                itemClickListener?.invoke(item, cells)
            })
            200 -> CxoProfileViewHolder.create(parent, { item, cells ->
                itemClickListener?.invoke(item, cells)
            })
            300 -> NewsDetailTopicViewHolder.create(parent, { item, cells ->
                itemClickListener?.invoke(item, cells)
            })
            400 -> ExpertViewHolder.create(parent, { item, cells ->
                itemClickListener?.invoke(item, cells)
            })
            500 -> SearchMoreViewHolder.create(parent, { item, cells ->
                itemClickListener?.invoke(item, cells)
            })
            600 -> SubOfferViewHolder.create(parent, { item, cells ->
                itemClickListener?.invoke(item, cells)
            })
            601 -> OfferViewHolder.create(parent, { item, cells ->
                itemClickListener?.invoke(item!!, cells!!)
            })
            else -> return PlaceholderViewHolder(parent, View(parent.context))
        }
    }

    /**
     * Dummy item view holder.
     */
    class PlaceholderViewHolder(group: ViewGroup, view: View) :
        RecyclerView.ViewHolder(view)
}
