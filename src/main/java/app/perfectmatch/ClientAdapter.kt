/*
 * Sorts list items into four row kinds and builds the matching view holder for each, sending every
 * row click to one shared callback. getItemViewType picks a type from the item's class, and for a
 * featured offer from whether it is a sub offer. onCreateViewHolder turns that type into a holder.
 * The callback is cleared once the adapter leaves its RecyclerView.
 */
package app.perfectmatch

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.c.a.i.list.BaseListAdapter
import app.feed.cell.basic.SectionTitleCell
import app.feed.cell.basic.SimpleCell
import app.offers.cells.GroupOffersViewHolder
import app.offers.cells.SubOfferViewHolder
import app.feed.item.LabelItem
import app.home.cards.FeaturedOfferItem

internal class ClientAdapter : BaseListAdapter() {

    /**
     * Null until an owner assigns it. Each holder's click lambda reads it at click time, so
     * reassigning or clearing it also affects holders already created.
     */
    var itemClickListener: ((item: Any) -> Unit)? = null

    /**
     * Any item that is neither a FeaturedOfferItem nor a LabelItem gets the section title type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is FeaturedOfferItem -> if (item.offer.isSubOffer) VIEW_TYPE_SUB_OFFER else VIEW_TYPE_OFFER
            is LabelItem -> VIEW_TYPE_LABEL
            else -> VIEW_TYPE_SECTION_TITLE
        }
    }

    class ClientViewHolder(group: ViewGroup, view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SECTION_TITLE -> SectionTitleCell.create(parent)
            VIEW_TYPE_LABEL -> SimpleCell.create(parent) { item, _ ->
                itemClickListener?.invoke(item)
            }
            VIEW_TYPE_OFFER -> GroupOffersViewHolder.create(parent) { item, _ ->
                itemClickListener?.invoke(item)
            }
            VIEW_TYPE_SUB_OFFER -> SubOfferViewHolder.create(parent) { item, _ ->
                itemClickListener?.invoke(item)
            }
            else -> {
                // Reached only for a view type outside the four constants, and yields a blank View
                // with nothing bound to it.
                ClientViewHolder(parent, View(parent.context))
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Drops the lambda and whatever its owner captured in it, so clicks are ignored after
        // detaching.
        itemClickListener = null
    }

    companion object {
        private const val VIEW_TYPE_SECTION_TITLE = 100
        private const val VIEW_TYPE_OFFER = 200
        private const val VIEW_TYPE_SUB_OFFER = 201
        private const val VIEW_TYPE_LABEL = 300
    }

}
