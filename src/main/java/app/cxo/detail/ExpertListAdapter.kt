/*
 * Picks a view holder per item. NoInterviewItem entries get type 200 and a NoInterviewViewHolder.
 * Every other item gets type 100 and a CoverInterviewViewHolder whose clicks go to the listener.
 */
package app.cxo.detail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.cells.main.CoverInterviewViewHolder
import app.feed.cells.main.NoInterviewViewHolder
import app.navigation.Navigation
import app.topic.items.NoInterviewItem
import f.c.a.i.list.BaseListAdapter

class ExpertListAdapter : BaseListAdapter() {

    fun interface OnExpertClickListener {
        fun onItemClick(item: Any, sourceView: Navigation.TransitionViews)
    }

    /**
     * Read when a click happens, so a listener set after binding still gets clicks; while null,
     * clicks are dropped.
     */
    var listener: OnExpertClickListener? = null

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is NoInterviewItem -> 200
            else -> 100
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            100 -> CoverInterviewViewHolder.create(parent) { item, sourceView ->
                listener?.onItemClick(item, sourceView)
            }

            // getItemViewType returns only 100 or 200, so the branch below is a fallback holder
            // over an empty View.
            200 -> NoInterviewViewHolder.create(parent)
            else -> ExpertPlaceholderViewHolder(
                parent = parent,
                itemView = View(parent.context)
            )
        }
    }
}
