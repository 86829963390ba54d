/*
 * Maps interview question items and text-size items to their own view holders and forwards
 * question clicks to a listener the hosting screen sets. Any item of another type gets a bare
 * placeholder view.
 */
package app.interview.detail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Navigation
import f.c.a.i.list.BaseListAdapter
import app.feed.cells.main.InterviewQuestionViewHolder
import app.ui.cell.title.SimpleTitleCell
import app.topic.items.InterviewQuestionItem
import app.feed.item.TextSizeItem

class InterviewAdapter : BaseListAdapter() {

    var itemClickListener: ((item: Any, transitionView: Navigation.TransitionViews) -> Unit)? = null

    /**
     * The codes 100 and 200 must match the cases in onCreateViewHolder; any other type code falls
     * through there to the empty placeholder holder.
     */
    override fun getItemViewType(position: Int) =
            when (val item = items[position]) {
                is InterviewQuestionItem -> 100
                is TextSizeItem -> 200
                else -> super.getItemViewType(position)
            }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        // The listener is read when the click happens, so setting it after the holder is created
        // still works; a null listener drops the click.
        100 -> InterviewQuestionViewHolder.create(parent) { item, vh -> itemClickListener?.invoke(item, vh) }
        200 -> SimpleTitleCell.create(parent)
        else -> ItemViewHolder(parent, View(parent.context))
    }

    class ItemViewHolder(parent: ViewGroup, view: View) : RecyclerView.ViewHolder(view)
}
