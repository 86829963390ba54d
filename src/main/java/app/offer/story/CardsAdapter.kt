/*
 * Maps each list item to a numeric view type and builds the matching view holder for a
 * RecyclerView. Clicks from expert and offer cells are passed to one adapter-wide callback.
 * getItemViewType and onCreateViewHolder must agree on the codes 201, 500, 206 and 200, and any
 * other code gets a blank view.
 */
package app.offer.story

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Navigation
import f.c.a.i.list.BaseListAdapter
import app.feed.cell.expert.ExpertViewHolder
import app.offers.cells.SubOfferViewHolder
import app.ui.cell.title.SimpleTitleCell
import app.ui.cell.title.TitleWithDescriptionCell
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.entity.ExpertViewModel
import app.home.cards.FeaturedOfferItem
import app.feed.item.AlignedTextItem
import app.feed.item.HeaderItem

class CardsAdapter : BaseListAdapter() {

    /**
     * Set by the owner of the adapter; while it is null, clicks on expert and offer cells do
     * nothing.
     */
    var onItemClick: ((Any, Navigation.TransitionViews) -> Unit)? = null

    /**
     * The cast throws ClassCastException if an item is not an AbstractViewModel, and unmatched
     * models fall back to the base adapter's view type.
     */
    override fun getItemViewType(position: Int) = when (items[position] as AbstractViewModel) {
        is FeaturedOfferItem -> 201
        is ExpertViewModel -> 500
        is HeaderItem -> 206
        is AlignedTextItem -> 200
        else -> super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The lambda reads onItemClick when a click happens, so setting the callback after
            // holders are created still works.
            500 -> ExpertViewHolder.create(parent) onItemClick@{ item, itemSourceView ->
                onItemClick?.invoke(item, itemSourceView)
            }
            201 -> SubOfferViewHolder.create(parent) onItemClick@{ item, itemSourceView ->
                onItemClick?.invoke(item, itemSourceView)
            }
            200 -> TitleWithDescriptionCell.create(parent)
            206 -> SimpleTitleCell.create(parent)
            else -> EmptyViewHolder(parent, View(parent.context))
        }
    }

    /**
     * Wraps a blank View so that unknown view types still get a holder.
     */
    class EmptyViewHolder(group: ViewGroup, view: View) : RecyclerView.ViewHolder(view)
}
