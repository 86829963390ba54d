/*
 * Maps list items to cells for the expert support list. Expert entries get view type 100 and an
 * expert cell whose clicks go to onItemClickListener, and aligned text items get type 200 and a
 * title-with-description cell. Other items take the base adapter's view type, and any type other
 * than 100 or 200 gets an EmptyHolder around a bare View.
 */
package app.expertlist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Navigation.TransitionViews
import f.c.a.i.list.BaseListAdapter
import app.feed.cell.expert.ExpertViewHolder
import app.ui.cell.title.TitleWithDescriptionCell
import app.ui.win.model.entity.ExpertViewModel
import app.feed.item.AlignedTextItem

internal class ExpertSupportAdapter : BaseListAdapter() {
    class EmptyHolder(parent: ViewGroup, view: View) :
        RecyclerView.ViewHolder(view)

    private var clickListener: ((Any, TransitionViews) -> Unit)? = null
    /**
     * Provides a click listener for the items.
     */
    var onItemClickListener: ((Any, TransitionViews) -> Unit)?
        get() = clickListener
        set(value) {
            clickListener = value
        }

    // View types: 100 for experts, 200 for aligned text items
    override fun getItemViewType(position: Int): Int = when(items[position]) {
        is ExpertViewModel -> 100
        is AlignedTextItem -> 200
        else -> super.getItemViewType(position)
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (viewType){
        // The lambda reads onItemClickListener when the click happens rather than when the cell is
        // made, so a listener set after this holder exists is still used.
        100 -> ExpertViewHolder.create(parent) { item, view ->
            onItemClickListener?.invoke(item, view)
        }
        200 -> TitleWithDescriptionCell.create(parent)
        else -> EmptyHolder(parent, View(parent.context))
    }
}
