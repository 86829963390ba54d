/*
 * Base adapter whose item list is replaced as a whole: each assignment redraws the full list, the
 * item count follows the list, and each item is handed to its holder only if that holder is a
 * BaseItemHolder, so other holders are never bound.
 */
package f.c.a.i.list

import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.BaseItemHolder
import app.ui.win.model.AbstractViewModel

/**
 * A Base-Adapter that displays data of [AbstractViewModel]s.
 */
abstract class BaseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The currently displayed items that implement [AbstractViewModel]. */
    open var items: List<AbstractViewModel> = emptyList()
        set(value) {
            field = value
            // Refreshes every row on each assignment, even when the new list equals the old one,
            // so rows are redrawn without per-item change animations.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.isEmpty()) {
            return
        }
        val item = items[position]
        if (holder is BaseItemHolder) {
            holder.bind(item)
        }
    }
}
