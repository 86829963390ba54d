/*
 * Builds MainTopicViewHolder cells for MainTopicItem entries and blank cells for everything else,
 * and forwards cell clicks to an optional listener. The listener is cleared when the adapter
 * leaves a RecyclerView, so later clicks are ignored until a new one is set.
 */
package app.main.topic.cxo

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Navigation
import f.c.a.i.list.BaseListAdapter
import app.feed.cells.main.MainTopicViewHolder
import app.topic.items.MainTopicItem

class TopicAdapter : BaseListAdapter() {

    interface ItemClickListener {
        fun onItemClick(item: Any, sourceView: Navigation.TransitionViews)
    }

    var listener: ItemClickListener? = null

    // 200 is the view type of main topic cells; every other item gets an empty cell
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is MainTopicItem -> 200
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The listener is read at click time, so setting or clearing it later still takes
            // effect.
            200 -> MainTopicViewHolder.create(parent) { item, source ->
                listener?.onItemClick(item, source)
            }

            else -> EmptyViewHolder(parent, View(parent.context))
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        listener = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    private class EmptyViewHolder(parent: ViewGroup, view: View) : RecyclerView.ViewHolder(view)
}
