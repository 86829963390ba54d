/*
 * Maps list items to cells. UseCaseViewModel items use SuccessStoryCell, which forwards clicks to
 * onItemClick. TextSizeItem items use SimpleTitleCell, and any other type gets an empty
 * placeholder. The codes 200 and 100 must match between getItemViewType and onCreateViewHolder.
 */
package app.industry.usecase.showmore

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Navigation.TransitionViews
import f.c.a.i.list.BaseListAdapter
import app.feed.cell.misc.SuccessStoryCell
import app.ui.cell.title.SimpleTitleCell
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.industry.UseCaseViewModel
import app.feed.item.TextSizeItem

class UseCaseAdapter : BaseListAdapter() {
    /**
     * The handler is read at click time, so it can be set after cells exist. While it is null,
     * clicks are dropped.
     */
    var onItemClick: ((Any, TransitionViews) -> Unit)? = null

    /**
     * An item that is not an AbstractViewModel makes this cast throw ClassCastException.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position] as AbstractViewModel) {
        is UseCaseViewModel -> 200
        is TextSizeItem -> 100
        else -> super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        200 -> SuccessStoryCell.create(parent) { item: Any, sourceView: TransitionViews -> onItemClick?.invoke(item, sourceView) }
        100 -> SimpleTitleCell.create(parent)
        else -> PlaceholderViewHolder(parent, View(parent.context))
    }

    /**
     * Wraps a blank View, so unknown item types take up a row but show nothing.
     */
    class PlaceholderViewHolder(group: ViewGroup, view: View) : RecyclerView.ViewHolder(view)
}
