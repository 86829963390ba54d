/*
 * Base RecyclerView adapter for favorites; subclasses supply edit-mode handling and the visible
 * item list. Assigning items diffs the new list against the old one and dispatches the resulting
 * change notifications, so only rows that moved or changed are updated instead of rebinding
 * everything.
 */
package app.favorite.folder2

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.favorite.detail.viewmodels.FavoriteViewModel
import app.navigation.Navigation

abstract class FavoritesDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun setEditMode(editMode: Boolean)
    abstract fun getVisibleItems(): List<FavoriteViewModel>


    var listener: ((
            item: FavoriteViewModel,
            transitionViews: Navigation.TransitionViews
    ) -> Unit)? = null

    var items: List<FavoriteViewModel> = mutableListOf()
        set(value) {
            // The previous list is captured before reassignment so the diff can compare old and
            // new contents.
            val oldList = field
            field = value
            DiffUtil.calculateDiff(DiffCallback(value, oldList)).dispatchUpdatesTo(this)
        }


    inner class DiffCallback(
            private val newList: List<FavoriteViewModel>,
            private val oldList: List<FavoriteViewModel>
    ) : DiffUtil.Callback() {
        /**
         * Identity is favoriteId, so an edited or reordered favorite is rebound or moved rather
         * than removed and inserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].element.favoriteId == newList[newItemPosition].element.favoriteId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }
    }
}
