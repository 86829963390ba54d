/*
 * Feeds a RecyclerView with sector tags. Assigning items redraws the whole list, and each row is a
 * TagViewHolder bound with its position. Taps come back as positions and go to clickListener.
 */
package app.ui.sector

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sector.items.SectorCellViewModel
import com.capgemini.oscar.api.models.sector.Sector

class TagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items : List<SectorCellViewModel> = ArrayList()
        set(value) {
            field = value
            // Every assignment redraws all rows, even when most of the items are unchanged.
            notifyDataSetChanged()
        }

    var clickListener: ((Int) -> Unit)? = null

    init {
        // Stable ids let RecyclerView match rows across updates, and the ids come from getItemId.
        setHasStableIds(true)
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long {
        // Ids come from the sector, so two items with equal labels keep their own ids.
        return (items[position].element as Sector).id
    }

    /**
     * The lambda reads clickListener at click time, so a listener set after holders exist still
     * gets clicks; while it is null, taps are ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder =
        TagViewHolder.create(parent) {position ->
            clickListener?.invoke(position)
        }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A holder of any other type is left unbound.
        if (holder is TagViewHolder) {
            holder.bind(item, position)
        }
    }
}
