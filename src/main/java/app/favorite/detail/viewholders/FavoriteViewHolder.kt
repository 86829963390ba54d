/*
 * Base holder for favourite cells. bind records the item in currentItem, which subclasses read in
 * their own bind and click handlers. It also drives the shared select button from the item's
 * isActivated and isSelected flags. A folder that is not expandable always shows the button
 * inactive and unselected. Each cell is then padded on one side by adapter position.
 */
package app.favorite.detail.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.favorite.detail.viewmodels.FolderViewModel as FavoriteFolderViewModel
import app.favorite.detail.viewmodels.FavoriteViewModel
import app.ui.bindings.ViewUtils
import com.capgemini.oscar.R
import com.capgemini.oscar.ui.favorites.SelectButton

abstract class FavoriteViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    protected var currentItem: FavoriteViewModel? = null
    /**
     * Looked up on first use. Every subclass layout needs a view with this id, or the first bind
     * fails on a null view.
     */
    protected val selectButton by lazy { view.findViewById<SelectButton>(R.id.selectedButton) }

    open fun bind(item: FavoriteViewModel) {
        currentItem = item

        if (item is FavoriteFolderViewModel) {
            if (!item.expandable) {
                setCheckedState(false)
                setFavoriteState(false)
            } else {
                setCheckedState(item.isActivated)
                setFavoriteState(item.isSelected)
            }
        } else {
            setCheckedState(item.isActivated)
            setFavoriteState(item.isSelected)
        }

        // Even positions are padded on the left, odd positions on the right
        if (adapterPosition % 2 == 0) {
            itemView.setPadding(ViewUtils.dpToPx(10, itemView.context), 0, 0, 0)
        } else {
            itemView.setPadding(0, 0, ViewUtils.dpToPx(10, itemView.context), 0)
        }
    }

    protected fun setCheckedState(checked: Boolean) {
        selectButton.setActive(checked)
    }

    protected fun setFavoriteState(favorite: Boolean) {
        selectButton.animateState(favorite)
    }
}
