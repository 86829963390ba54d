/*
 * Displays one sector tag in a list row and reports taps on it. create inflates cell_sector_tag,
 * and bind sets the title, stores the row position and picks a style. A highlighted tag gets the
 * item's background color with white bold text, and any other tag gets light and dark tag colors
 * with the regular font.
 */
package app.ui.sector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.ui.binding.FramedTitleBinding as CellSectorTagBinding
import app.sector.items.SectorCellViewModel

class TagViewHolder(view : View, private val clickListener: (Int) -> Unit) : RecyclerView.ViewHolder(view) {

    private val binding = CellSectorTagBinding.bind(view)
    /**
     * Both fonts are loaded once per holder, not on every bind.
     */
    private val selectedTypeface = ResourcesCompat.getFont(view.context, R.font.inter_bold)
    private val unselectedTypeface = ResourcesCompat.getFont(view.context, R.font.oscar_regular_font)
    /**
     * Stays null until the first bind; a tap before that is reported as position 0.
     */
    private var position : Int? = null

    init {
        itemView.setOnClickListener{
            clickListener.invoke(position ?: 0)
        }
    }


    companion object {
        /**
         * The view is inflated without attaching it to parent, because RecyclerView adds the row
         * itself.
         */
        fun create(parent: ViewGroup, clickListener: (Int) -> Unit): TagViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_sector_tag, parent, false)
            return TagViewHolder(view, clickListener)
        }
    }

    fun bind(itemToDisplay: SectorCellViewModel, position: Int) {
        // The stored position is the one from the last bind; it changes only when the row is bound
        // again.
        this.position = position
        binding.label.text = itemToDisplay.title
        // Both branches set background, text color and typeface, so a recycled holder keeps
        // nothing from its previous item.
        if (itemToDisplay.highlighted) {
            binding.container.setBackgroundColor(ContextCompat.getColor(itemView.context, itemToDisplay.backgroundColor.colorRes))
            binding.label.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            binding.label.typeface = selectedTypeface
        }
        else {
            binding.container.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.tag_light))
            binding.label.setTextColor(ContextCompat.getColor(itemView.context, R.color.tag_dark))
            binding.label.typeface = unselectedTypeface
        }
    }
}
