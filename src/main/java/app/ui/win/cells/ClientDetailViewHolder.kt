/*
 * Shows a WinCard in the cell_win layout after ScaledClickHolder runs its own bind. Factory.create
 * inflates the row and passes the click listener to the base holder. bind fills the name, texts,
 * amount and divider, and transitionViews gives the name view and the whole cell to navigation.
 */
package app.ui.win.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.ui.binding.WinAmountBinding as CellWinBinding
import app.navigation.Navigation
import app.ui.bindings.setIconText
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel
import app.win.cards.WinCard

class ClientDetailViewHolder(view: View, clickListener: (Any, Navigation.TransitionViews) -> Unit) : ScaledClickHolder(view, clickListener) {

    private val binding = CellWinBinding.bind(view)

    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        // Only WinCard items fill the views; any other item leaves them as the previous bind set
        // them.
        if (item is WinCard) {
            // A null name is shown as an empty string next to the person icon.
            binding.clientName.setIconText(
                iconRes = R.drawable.ic_person_outline_black_24dp,
                text = (item.name ?: ""))
            binding.describeTextView.text = item.subtitle
            binding.sectorAcronym.text = item.description
            binding.amountView.setText(item.rank)
            binding.divider.visibility = if (item.featured) View.VISIBLE else View.GONE
        }
    }

    override fun transitionViews() = Navigation.TransitionViews(null, binding.clientName, itemView)

    companion object Factory {
        fun create(parent: ViewGroup, clickListener: (Any, Navigation.TransitionViews) -> Unit): ClientDetailViewHolder =
            ClientDetailViewHolder(LayoutInflater.from(parent.context).inflate( R.layout.cell_win, parent, false), clickListener)

    }

}
