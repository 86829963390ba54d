/*
 * Binds an ExpertViewModel into the inflated cell_expert layout and tells the click handling in
 * ScaledClickHolder which views take part in the screen transition. The Factory inflates the
 * layout and builds the holder, and bind then fills the views each time the holder is given a new
 * item.
 */
package app.feed.cell.expert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.navigation.Navigation
import app.ui.binding.ExpertPinBinding as CellExpertBinding
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.entity.ExpertViewModel

internal class ExpertViewHolder(
    itemView: View, clickListener: (Any, Navigation.TransitionViews) -> Unit
) : ScaledClickHolder(itemView, clickListener) {
    private val binding = CellExpertBinding.bind(itemView)
    override fun transitionViews():
    Navigation.TransitionViews = run {
        Navigation.TransitionViews(binding.picture, binding.expertName, itemView)
    }


    /**
     * Calls super first, then fills the views only when the item is an ExpertViewModel. Any other
     * item leaves the values from the previous bind in place, since nothing is cleared.
     */
    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        (item as? ExpertViewModel)?.let {
            binding.expertName.text = it.acronym
            binding.picture.imageUrl = it.name
            binding.picture.language = it.location
            binding.expertJob.text = it.sector
            binding.pinInfo.bindInfo(it.description)
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup, clickListener: (Any, Navigation.TransitionViews) -> Unit
        ): ExpertViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_expert, parent, false)
            return ExpertViewHolder(view, clickListener)
        }
    }
}
