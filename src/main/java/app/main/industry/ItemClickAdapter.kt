package app.main.industry

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Navigation.TransitionViews
import f.c.a.i.list.BaseListAdapter
import app.feed.cell.misc.CoverLandeVioViewHolder

/**
 * Every item is bound with CoverLandeVioViewHolder whatever its view type. While listener is
 * null, clicks are ignored.
 */
class ItemClickAdapter : BaseListAdapter() {

    var listener: ((item: Any, sourceView: TransitionViews) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CoverLandeVioViewHolder.create(parent) { item, sourceView ->
            listener?.invoke(item, sourceView)
        }
    }
}
