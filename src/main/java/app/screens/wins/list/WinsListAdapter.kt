/*
 * Supplies the wins list with ClientDetailViewHolder rows and forwards each row's tap, with its
 * item and transition views, to whichever handler is set.
 */
package app.screens.wins.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Navigation
import f.c.a.i.list.BaseListAdapter
import app.ui.win.cells.ClientDetailViewHolder

class WinsListAdapter : BaseListAdapter() {

    /**
     * Null means taps are ignored; it is read on each tap, so it can be set after holders exist.
     */
    var onItemClick: ((item: Any, viewSource: Navigation.TransitionViews) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClientDetailViewHolder.create(parent) { item, viewSource ->
            onItemClick?.invoke(item, viewSource)
        }
    }
}
