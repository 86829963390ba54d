/*
 * Feeds the sub-offer list. Assigning items diffs the old list against the new one and dispatches
 * fine-grained change events. getItemViewType maps each item to one of four view-type codes, and
 * onCreateViewHolder builds the matching holder, whose click callbacks forward to the optional
 * listener. Position 0 is special: a non-header, non-footer item there gets the featured holder,
 * and every later one gets the expert holder.
 */
package app.offer.suboffer.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.home.cards.FooterItem
import app.home.cards.HeaderItem
import app.navigation.Navigation
import app.offers.cells.FocusOfferEntryViewHolder
import app.offers.cells.FocusOfferTitleViewHolder
import app.offers.cells.SubOfferHeaderViewHolder
import app.offers.cells.SubOfferViewHolder
import f.c.a.i.list.BaseListAdapter
import f.c.a.i.list.ItemDiffCallback
import app.ui.win.model.AbstractViewModel

class SubOfferAdapter : BaseListAdapter() {

    companion object {
        private const val FEATURED_OFFER_VIEW_TYPE = 100
        private const val EXPERT_OFFER_VIEW_TYPE = 200
        private const val FEATURED_OFFER_HEADER_VIEW_TYPE = 300
        private const val SKELETON_VIEW_TYPE = 301
    }

    var listener: ItemActionListener? = null

    /**
     * The old list is captured before the field is replaced, so ItemDiffCallback compares the
     * previous contents with the new ones. calculateDiff runs synchronously on the calling thread.
     */
    override var items: List<AbstractViewModel> = emptyList()
        set(value) {
            val oldList = items
            field = value
            val diffCallback = ItemDiffCallback(oldList, value)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            diffResult.dispatchUpdatesTo(this)
        }

    override fun getItemViewType(position: Int): Int {
        // The type checks come first, so a HeaderItem or FooterItem at position 0 never reaches
        // resolveViewType.
        return when (val item = items[position]) {
            is HeaderItem -> FEATURED_OFFER_HEADER_VIEW_TYPE
            is FooterItem -> SKELETON_VIEW_TYPE
            else -> resolveViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Only this holder receives transitionReadyCallback, which is routed to the listener's
            // onShowMore.
            FEATURED_OFFER_VIEW_TYPE -> SubOfferHeaderViewHolder.create(
                parent,
                clickListener = { item, sourceView ->
                    listener?.onItemClick(item, sourceView)
                },
                transitionReadyCallback = {
                    listener?.onShowMore()
                }
            )
            EXPERT_OFFER_VIEW_TYPE -> SubOfferViewHolder.create(
                parent,
                clickListener = { item, sourceView ->
                    listener?.onItemClick(item, sourceView)
                }
            )
            FEATURED_OFFER_HEADER_VIEW_TYPE -> FocusOfferEntryViewHolder.create(
                parent,
                clickListener = { item, sourceView ->
                    listener?.onItemClick(item, sourceView)
                }
            )
            SKELETON_VIEW_TYPE -> FocusOfferTitleViewHolder.create(parent)
            else -> PlaceholderViewHolder(parent, View(parent.context))
        }

    /**
     * Example: for items [HeaderItem, A, B], the header is typed before this is called, A at
     * position 1 gets EXPERT_OFFER_VIEW_TYPE, and only a plain item at position 0 gets
     * FEATURED_OFFER_VIEW_TYPE.
     */
    private fun resolveViewType(position: Int) = when(position) {
        0 -> FEATURED_OFFER_VIEW_TYPE
        else -> EXPERT_OFFER_VIEW_TYPE
    }

    interface ItemActionListener {
        fun onItemClick(item: Any, sourceView: Navigation.TransitionViews)
        fun onShowMore()
    }

    class PlaceholderViewHolder(parent: ViewGroup, itemView: View) : RecyclerView.ViewHolder(itemView)
}
