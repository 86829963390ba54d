/*
 * Supplies StorySuccessViewHolder rows for every view type; a row click hands the clicked item to
 * clickListener and drops the holder's second callback argument.
 */
package app.aldara

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.cells.stories.StorySuccessViewHolder
import f.c.a.i.list.BaseListAdapter

internal class ClickableAdapter : BaseListAdapter() {

    var clickListener: ((Any) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = StorySuccessViewHolder.create(parent) { it, _ ->
        clickListener?.invoke(it)
    }
}
