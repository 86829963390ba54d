/*
 * Binds a ThorCustomerCard into the cell_win_select_client layout and tints the part of the client
 * name that matches the card's highlightText. Factory.create inflates the row, bind fills the name
 * and location, and transitionViews exposes the name view and the whole cell.
 */
package app.ui.win.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.ui.binding.GuidelineTextBinding as CellWinSelectClientBinding
import app.navigation.Navigation
import app.ui.bindings.getColorCompat
import app.ui.holder.ScaledClickHolder
import app.ui.util.addColorSpans
import app.ui.win.model.AbstractViewModel
import app.win.cards.ThorCustomerCard

/**
 * Cell for a customer card; clicks go through the scaled-click base with the views from
 * transitionViews.
 */
class ClientViewHolder(view: View, clickListener: (Any, Navigation.TransitionViews) -> Unit) : ScaledClickHolder(view, clickListener) {

    private val binding = CellWinSelectClientBinding.bind(view)

    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        if (item is ThorCustomerCard) {
            // The case-insensitive contains decides whether spans are built. For name "Blue River"
            // and highlight "RIVER", the name gets app_highlight spans; otherwise the plain string
            // is set.
            binding.clientName.text = if(item.clientName.contains(item.highlightText, true))
                item.clientName.addColorSpans(getColorCompat(R.color.app_highlight, itemView.context), arrayOf(item.highlightText), true)
            else item.clientName
            binding.locationTextView.text = item.subtitle
        }
    }

    override fun transitionViews() = Navigation.TransitionViews(null, binding.clientName, itemView)

    companion object Factory {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it to the parent.
        fun create(parent: ViewGroup, clickListener: (Any, Navigation.TransitionViews) -> Unit): ClientViewHolder =
            ClientViewHolder(LayoutInflater.from(parent.context).inflate( R.layout.cell_win_select_client, parent, false), clickListener)

    }

}
