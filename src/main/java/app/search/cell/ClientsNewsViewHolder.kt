/*
 * Shows a clients-news search result in a list row built from the news cell layout that the
 * external-news row also uses. The factory inflates the row, the constructor binds its views once,
 * and each bind call runs the base holder's binding before filling the title, image, sector names
 * and clients logo. transitionViews hands the image, the title and the whole row to navigation as
 * its transition views.
 */
package app.search.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.explore.items.NewsItem
import app.navigation.Navigation.TransitionViews
import app.ui.binding.UniverseBinding as CellSearchNewsBinding
import app.ui.common.Universe
import app.ui.holder.ServiceClickHolder
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R

class ClientsNewsViewHolder(
    view: View,
    clickListener: (Any, TransitionViews) -> Unit
) :
    ServiceClickHolder(view, clickListener) {

    /**
     * Bound once at construction, so each later bind reuses the same view references instead of
     * looking them up again.
     */
    val binding = CellSearchNewsBinding.bind(view)

    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        // Any other item type returns after the base binding and leaves the row's views as the
        // previous item set them.
        if (item !is NewsItem) return
        binding.apply {
            subtitle.setText(R.string.explore_clients_news)
            titleLabel.setText(item.title)
            image.setImageUrl(item.imageUrl)
            // Three title lines here, against two in the external-news row, which also shows the
            // URL label that this row hides.
            titleLabel.maxLines = 3
            urlLabel.visibility = View.GONE
            logo.universe = Universe.CLIENTS
            sectorView.sectorNames = item.sectorNames
        }
    }

    override fun transitionViews() =
        TransitionViews(binding.image, binding.titleLabel, itemView)

    companion object Factory {

        fun create(parent: ViewGroup, clickListener: (Any, TransitionViews) -> Unit) =
            ClientsNewsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_search_news, parent, false), clickListener)

    }

}
