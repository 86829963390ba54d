/*
 * Lays out customer story cards at a shared width, gives the first and last rows extra outer
 * padding, and shows other items as placeholders. Assigning items redraws the whole list. Callers
 * set parentWidth and padding, then call updateItemWidth once items exist.
 */
package app.offers.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.cells.stories.CustomerStoryPlaceHolderViewHolder
import app.feed.cells.stories.CustomerStoryViewHolder
import app.story.cards.CustomerStoryCard
import app.ui.holder.BaseItemHolder
import app.ui.win.model.AbstractViewModel

class MixedItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<AbstractViewModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var itemWidth = 0
    var parentWidth = 0
    var padding = 0

    var clickListener: ((Any) -> Unit)? = null

    fun clearClickListener() {
        clickListener = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // Type 100 comes from getItemViewType for CustomerStoryCard items, and every other type
        // gets a placeholder.
        100 -> CustomerStoryViewHolder.create(parent) { clickListener?.invoke(it) }
        else -> CustomerStoryPlaceHolderViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.isEmpty()) return
        val item = items[position]
        if (holder is BaseItemHolder) {
            var width = itemWidth

            // With itemWidth 300 and padding 16, the first row is 316 wide with 16 of left
            // padding, so its content stays 300; a one-item list takes only this branch.
            if (position == 0) {
                width += padding
                holder.itemView.setPadding(padding, 0, 0, 0)
            } else if (position == itemCount - 1) {
                width += padding
                holder.itemView.setPadding(0, 0, padding, 0)
            } else {
                holder.itemView.setPadding(0, 0, 0, 0)
            }
            val height = holder.itemView.layoutParams.height
            holder.itemView.layoutParams = ViewGroup.LayoutParams(width, height)
            holder.bind(item)
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is CustomerStoryCard -> 100
            else -> 200
        }
    }

    fun updateItemWidth() {
        if (itemCount != 0) {
            // For example, parentWidth 1080 and padding 16 give 1048; with no items the previous
            // width stays.
            itemWidth = parentWidth - 2 * padding
        }
    }
}
