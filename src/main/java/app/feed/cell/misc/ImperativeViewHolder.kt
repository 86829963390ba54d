/*
 * Binds an ImperativeViewModel2 into the cell_imperative layout, writing its title into the
 * description label and its priority into the count view. The count view also serves as the
 * transition label, with no image and the whole cell as the container.
 */
package app.feed.cell.misc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.navigation.Navigation
import app.ui.binding.ImperativeCountBinding as CellImperativeBinding
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.industry.ImperativeViewModel2

internal class ImperativeViewHolder(
    itemView: View,
    clickListener: (Any, Navigation.TransitionViews) -> Unit
) : ScaledClickHolder(itemView, clickListener) {
    private val binding = CellImperativeBinding.bind(itemView)
    override fun transitionViews(): Navigation.TransitionViews = run {
        Navigation.TransitionViews(null, binding.countView, itemView)
    }


    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        (item as? ImperativeViewModel2)?.let { imi ->
            binding.descriptionLabel.text = imi.title
            // priority feeds the counter property of countView directly. Nothing here converts or
            // limits it, so whatever range it has reaches the view unchanged.
            binding.countView.counter = imi.priority
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: (Any, Navigation.TransitionViews) -> Unit
        ): ImperativeViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_imperative, parent, false)
            return ImperativeViewHolder(view, clickListener)
        }
    }
}
