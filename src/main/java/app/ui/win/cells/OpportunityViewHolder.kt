/*
 * Binds an OpportunityCard into the cell_win_select_opportunity layout and colors matches of
 * highlightText in both the opportunity name and its id. Factory.create inflates the row for the
 * given parent, bind fills the two texts, and transitionViews gives the name view and the whole
 * cell to navigation.
 */
package app.ui.win.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.ui.binding.ImageTextItemBinding as CellWinSelectOpportunityBinding
import app.navigation.Navigation
import app.ui.bindings.getColorCompat
import app.ui.holder.ScaledClickHolder
import app.ui.util.addColorSpans
import app.ui.win.model.AbstractViewModel
import app.win.cards.OpportunityCard

class OpportunityViewHolder(view: View, clickListener: (Any, Navigation.TransitionViews) -> Unit) : ScaledClickHolder(view, clickListener) {

    private val binding = CellWinSelectOpportunityBinding.bind(view)

    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        if (item is OpportunityCard) {
            // getColorCompat resolves the highlight color from the item view's context on every
            // bind.
            binding.opportunityName.text = if(item.opportunityName.contains(item.highlightText, true))
                item.opportunityName.addColorSpans(getColorCompat(R.color.app_highlight, itemView.context), arrayOf(item.highlightText), true)
            else item.opportunityName
            // The name and the id are checked separately. With highlight "op", the name "Cloud
            // move" stays plain, while the id "OP-17" gets app_highlight spans.
            binding.opportunityId.text = if(item.opportunityId.contains(item.highlightText, true))
                item.opportunityId.addColorSpans(getColorCompat(R.color.app_highlight, itemView.context), arrayOf(item.highlightText), true)
            else item.opportunityId
        }
    }

    override fun transitionViews() = Navigation.TransitionViews(null, binding.opportunityName, itemView)

    companion object Factory {
        fun create(parent: ViewGroup, clickListener: (Any, Navigation.TransitionViews) -> Unit): OpportunityViewHolder =
            OpportunityViewHolder(LayoutInflater.from(parent.context).inflate( R.layout.cell_win_select_opportunity, parent, false), clickListener)

    }

}
