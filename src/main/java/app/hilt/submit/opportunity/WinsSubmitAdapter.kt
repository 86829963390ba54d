/*
 * Lists clients and opportunities in one RecyclerView, choosing the cell type from each item's
 * class. Clicks on either cell type are forwarded to itemClickListener together with the views
 * used for transitions.
 */
package app.hilt.submit.opportunity

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.c.a.i.list.BaseListAdapter
import app.ui.win.cells.ClientViewHolder
import app.ui.win.cells.OpportunityViewHolder
import app.win.cards.ThorCustomerCard
import app.navigation.Navigation

class WinsSubmitAdapter : BaseListAdapter() {

    var itemClickListener: ((model: Any, transitionViews: Navigation.TransitionViews) -> Unit)? =
        null

    /**
     * Items that are ThorCustomerCard get client cells, and everything else gets an opportunity
     * cell.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is ThorCustomerCard) CLIENT_CELL else OPPORTUNITY_CELL

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The listener is read when a click happens, so it can be set or replaced after the
            // view holders are created.
            CLIENT_CELL -> ClientViewHolder.create(parent) { item, transitionViews ->
                itemClickListener?.invoke(item, transitionViews)
            }
            else -> OpportunityViewHolder.create(parent) { item, transitionViews ->
                itemClickListener?.invoke(item, transitionViews)
            }
        }
    }

    companion object {
        /**
         * The two values only need to differ; any other value still falls to the opportunity cell.
         */
        const val CLIENT_CELL = 100
        const val OPPORTUNITY_CELL = 200
    }
}
