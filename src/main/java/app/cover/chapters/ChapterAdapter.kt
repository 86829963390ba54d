/*
 * Shows a list of AbstractViewModel rows in a RecyclerView, building every row with
 * SearchMoreViewHolder and passing the clicked row's value, cast to Int, to onItemClick.
 */
package app.cover.chapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.offers.cells.SearchMoreViewHolder
import app.ui.holder.BaseItemHolder
import app.ui.win.model.AbstractViewModel

internal class ChapterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((index: Int) -> Unit)? = null

    var items: List<AbstractViewModel> = emptyList()
        set(value) {
            field = value
            // Any new list redraws every row, with no per-item diff.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders that are not BaseItemHolder are left unbound.
        val item = items[position]
        (holder as? BaseItemHolder)?.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchMoreViewHolder.create(
            parent
        ) { item, _ ->
            onItemClick?.invoke(item as Int)
        }
    }
}
