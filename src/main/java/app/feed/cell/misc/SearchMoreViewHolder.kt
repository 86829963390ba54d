/*
 * Binds a PotentialRouteViewModel2 into the cell_search_more layout, showing only its title in the
 * description label. That same label is the transition view, with no image and the whole cell as
 * the container. The Factory inflates the layout with the parent for layout parameters but does
 * not attach it.
 */
package app.feed.cell.misc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.navigation.Navigation
import app.ui.binding.TextCountBinding as CellSearchMoreBinding
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.industry.PotentialRouteViewModel2

internal class SearchMoreViewHolder(
    itemView: View, clickListener: (Any, Navigation.TransitionViews) -> Unit
) : ScaledClickHolder(itemView, clickListener) {
    private val binding = CellSearchMoreBinding.bind(itemView)
    override fun transitionViews()
            : Navigation.TransitionViews = run {
        Navigation.TransitionViews(null, binding.descriptionLabel, itemView)
    }


    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        (item as? PotentialRouteViewModel2)?.let {
            // Items of any other type are ignored and leave the label as it was.
            binding.descriptionLabel.text = it.title
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: (Any, Navigation.TransitionViews) -> Unit
        ): SearchMoreViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_search_more, parent, false)
            return SearchMoreViewHolder(view, clickListener)
        }
    }
}
