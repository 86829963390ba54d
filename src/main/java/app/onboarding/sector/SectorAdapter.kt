/*
 * Lists onboarding rows held by BaseListAdapter, casting every item to AbstractViewModel.
 * HeaderItem rows get a section heading cell; every other item gets a sector cell that forwards
 * clicks to onItemClick. Stable ids come from item hash codes.
 */
package app.onboarding.sector

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.c.a.i.list.BaseListAdapter
import app.feed.cell.basic.SectionTitleCell
import app.ui.cell.onboarding.OnboardingSectorCell
import app.ui.win.model.AbstractViewModel
import app.feed.item.HeaderItem

class SectorAdapter : BaseListAdapter() {

    /**
     * When left null, taps on sector cells are ignored.
     */
    var onItemClick: ((Any) -> Unit)? = null

    /**
     * Items with equal hashCode share an id, which matters if the base adapter relies on stable
     * ids.
     */
    override fun getItemId(position: Int): Long = (items[position] as AbstractViewModel).hashCode().toLong()

    override fun getItemViewType(position: Int): Int = when (items[position] as AbstractViewModel) {
        is HeaderItem -> SECTION_HEADING
        else -> SECTOR_TITLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // The cell reports an item and a second value; only the item is passed on.
        SECTOR_TITLE -> OnboardingSectorCell.create(parent) { item, _ -> onItemClick?.invoke(item) }

        SECTION_HEADING -> SectionTitleCell.create(parent)
        else -> SectorViewHolder(parent, parent.rootView)
    }

    class SectorViewHolder(group: ViewGroup, view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val SECTOR_TITLE = 100
        private const val SECTION_HEADING = 200
    }
}
