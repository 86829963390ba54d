/*
 * Binds a GtmToolsViewModel into the cell_gtm_tools layout, with label as the title, url as the
 * subtitle and an image resource. Its transition views carry no image, only the title label and
 * the binding root as the cell.
 */
package app.feed.cell.gtm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.navigation.Navigation
import app.ui.binding.FavoriteCardBinding2 as CellGtmToolsBinding
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.gtm.GtmToolsViewModel

internal class GtmToolsViewHolder(
    itemView: View, clickListener: (Any, Navigation.TransitionViews) -> Unit
) : ScaledClickHolder(itemView, clickListener) {
    private val binding = CellGtmToolsBinding.bind(itemView)

    override fun transitionViews()
            : Navigation.TransitionViews = run {
        // Named arguments skip the image parameter, so TransitionViews uses that parameter's
        // default value here.
        Navigation.TransitionViews(labelView = binding.gtmTitle, cellView = binding.root)
    }


    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        (item as? GtmToolsViewModel)?.let {
            binding.gtmTitle.text = it.label
            binding.gtmSubTitle.text = it.url
            // priority is handed to setImageResource as it is, so it has to carry a drawable
            // resource id.
            binding.image.setImageResource(it.priority)
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup, clickListener: (Any, Navigation.TransitionViews) -> Unit
        ): GtmToolsViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.cell_gtm_tools, parent, false)
            return GtmToolsViewHolder(view, clickListener)
        }
    }
}
