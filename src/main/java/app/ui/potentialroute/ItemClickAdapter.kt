/*
 * Builds each row as an IndustryUseCaseViewHolder whose click callback passes the item and its
 * transition views on to the optional listener, so clicks do nothing while listener is null.
 */
package app.ui.potentialroute

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Navigation
import f.c.a.i.list.BaseListAdapter
import app.feed.cell.misc.IndustryUseCaseViewHolder

class ItemClickAdapter : BaseListAdapter() {

    var listener: ((Any, Navigation.TransitionViews) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IndustryUseCaseViewHolder.create(parent) { item, sourceView ->
            listener?.invoke(item, sourceView)
        }
    }
}
