/*
 * Turns a list of view-model items into rows of the result list. Each item's runtime type picks a
 * numeric view type, that type picks which holder is created, and only holders that extend
 * BaseItemHolder are bound with their item. Clicks from the expert and button rows go to one
 * Listener, which the owner sets and which is cleared when the adapter leaves its RecyclerView.
 */
package app.perfectmatch.result

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.cell.basic.SectionTitleCell
import app.feed.cell.expert.ExpertViewHolder
import app.feed.cell.expert.LimitMessageViewHolder
import app.feed.cell.expert.PerfectMatchViewHolder
import app.feed.item.HeaderItem
import app.feed.item.TextSizeItem
import app.navigation.Navigation
import app.ui.cell.title.SimpleTitleCell
import app.ui.holder.BaseItemHolder
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.entity.ButtonViewModel
import app.ui.win.model.entity.ExpertResult
import app.ui.win.model.entity.ExpertViewModel

class PerfectMatchResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The AD and EXPERT rows both raise onItemClick, and the BUTTON row raises onClose.
     */
    interface Listener {
        fun onItemClick(item: Any, sourceView: Navigation.TransitionViews)
        fun onClose()
    }

    var listener: Listener? = null

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The type checks run top to bottom, so the first match wins. An item of none of these
        // types gets the base adapter's default of 0, which onCreateViewHolder sends to its
        // placeholder branch.
        return when (items[position]) {
            is ExpertViewModel -> AD
            is ExpertResult -> EXPERT
            is TextSizeItem -> TEXT_SIZE
            is HeaderItem -> HEADER
            is ButtonViewModel -> BUTTON
            else -> super.getItemViewType(position)
        }
    }

    var items: List<AbstractViewModel> = emptyList()
        set(items) {
            // Every assignment redraws all rows, even when the same list is assigned again,
            // because no diff is computed.
            field = items
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.isEmpty()) return
        val item = items[position]
        // Holders that are not BaseItemHolder, such as PlaceholderHolder, are created but never
        // bound.
        if (holder is BaseItemHolder) {
            @Suppress("UNCHECKED_CAST")
            (holder as BaseItemHolder).bind(item)
        }
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return with(parent) {
            when (viewType) {
                AD -> ExpertViewHolder.create(parent) { item, sourceView ->
                    listener?.onItemClick(item, sourceView)
                }
                BUTTON -> LimitMessageViewHolder.create(this) {
                    listener?.onClose()
                }
                TEXT_SIZE -> SimpleTitleCell.create(this)
                EXPERT -> PerfectMatchViewHolder.create(this) { item, sourceView ->
                    listener?.onItemClick(item, sourceView)
                }
                HEADER -> SectionTitleCell.create(this)
                else -> PlaceholderHolder(this, View(context))
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Clearing the listener keeps the adapter from holding on to its owner after the list is
        // gone. Any click after this does nothing.
        listener = null
    }

    class PlaceholderHolder(parent: ViewGroup, view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val TEXT_SIZE = 400
        const val HEADER = 300
        const val EXPERT = 200
        const val AD = 100
        const val BUTTON = 101
    }
}
