/*
 * Shows an external-news search result in the same news cell layout as the clients-news row, but
 * with a URL label and the culture logo. The factory inflates the row, the constructor binds the
 * views once, and bind runs the base holder's binding before filling the fields from the item. The
 * image, title and row are the views handed to navigation as its transition views.
 */
package app.search.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.explore.items.ExternalNewsItem
import app.navigation.Navigation.TransitionViews
import app.ui.binding.UniverseBinding as CellSearchNewsBinding
import app.ui.bindings.setUrl
import app.ui.common.Universe
import app.ui.holder.ServiceClickHolder
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R

class ExternalNewsViewHolder(
    view: View,
    clickListener: (Any, TransitionViews) -> Unit
) :
    ServiceClickHolder(view, clickListener) {

    val binding = CellSearchNewsBinding.bind(view)

    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        // Other item types keep whatever the previous item left in the views.
        if (item !is ExternalNewsItem) return
        binding.apply {
            subtitle.setText(R.string.explore_external_news)
            titleLabel.setText(item.title)
            // The title is capped at two lines here, while the clients-news row allows three and
            // hides this URL label.
            titleLabel.maxLines = 2
            image.setImageUrl(item.imageUrl)
            urlLabel.setUrl(item.url)
            // External news rows always carry the culture universe logo, whatever the item holds.
            logo.universe = Universe.CULTURE
            sectorView.sectorNames = item.sectorNames
        }
    }

    override fun transitionViews() =
        TransitionViews(binding.image, binding.titleLabel, itemView)

    companion object Factory {

        fun create(parent: ViewGroup, clickListener: (Any, TransitionViews) -> Unit) =
            ExternalNewsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_search_news, parent, false), clickListener)

    }

}
