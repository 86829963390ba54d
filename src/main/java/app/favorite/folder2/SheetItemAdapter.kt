/*
 * Lists folders in the folder sheet. Position 0 is a header row whose click calls onHeaderClick.
 * Every later position shows one folder from items, shifted by one. Edit mode marks every item as
 * activated, and getVisibleItems returns only the items that are both activated and selected.
 */
package app.favorite.folder2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.favorite.detail.viewholders.FolderCellViewHolder
import app.favorite.detail.viewmodels.FavoriteViewModel
import app.ui.favorite.cell.PlaceholderCell

class SheetItemAdapter : FavoritesDetailAdapter() {

    class PlaceholderViewHolder(parent: ViewGroup, view: View) :
        RecyclerView.ViewHolder(view)

    class HeaderViewHolder(parent: ViewGroup, view: View) : RecyclerView.ViewHolder(view)

    var onHeaderClick: (() -> Unit)? = null
    override fun setEditMode(editMode: Boolean) {
        items.forEach {
            it.isActivated = editMode
            if (!editMode) {
                // Selection is cleared only when leaving edit mode. Entering edit mode keeps the
                // current selection.
                it.isSelected = editMode
            }
        }
        notifyDataSetChanged()
    }

    override fun getVisibleItems(): List<FavoriteViewModel> {
        val visibleItems = mutableListOf<FavoriteViewModel>()
        items.forEach { item ->
            if (item.isActivated && item.isSelected)
                visibleItems.add(item)
        }
        return visibleItems
    }

    /**
     * Adds one row for the header.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun getItemId(position: Int): Long {
        return items[position].element.favoriteId.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // 100 marks the header and 200 marks folder cells. onCreateViewHolder builds a holder
            // for each type.
            0 -> 100
            else -> 200
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FolderCellViewHolder -> {
                // Subtracts one for the header, so position 1 binds items[0].
                holder.bind(items[position -1])
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            100 -> {
                val placeholder = PlaceholderCell(parent.context)
                val headerViewHolder = HeaderViewHolder(parent, placeholder)
                // onHeaderClick is read when the click happens, so a handler assigned after the
                // holder is created still runs.
                headerViewHolder.itemView.setOnClickListener {
                    onHeaderClick?.invoke()
                }
                headerViewHolder
            }

            200 -> {
                // Folder clicks are forwarded to the inherited listener with the item and the view
                // that was tapped.
                FolderCellViewHolder.create(parent) { item, sourceView ->
                    listener?.invoke(
                        item,
                        sourceView
                    )
                }
            }
            else -> PlaceholderViewHolder(parent, View(parent.context))
        }
        return holder
    }
}
