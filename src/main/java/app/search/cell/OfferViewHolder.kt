/*
 * Shows an offer search result as a card with a type label, title, image, description and sector
 * names. bind runs the base holder's binding, returns for any item that is not an OfferItem, and
 * fills the card from the offer. The image, title and whole row are handed to navigation as its
 * transition views.
 */
package app.search.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.home.cards.OfferItem
import app.navigation.Navigation.TransitionViews
import app.ui.binding.MultiSectorCardBinding as CellSearchOfferBinding
import app.ui.holder.ServiceClickHolder
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R

class OfferViewHolder(
    view: View,
    clickListener: (Any, TransitionViews) -> Unit
) : ServiceClickHolder(view, clickListener) {

    val binding = CellSearchOfferBinding.bind(view)

    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        if (item !is OfferItem) return

        binding.apply {
            typeLabel.text =
                itemView.context.getString(item.type.displayName)
            titleLabel.text = item.title
            image.setImageUrl(item.imageUrl)
            descriptionLabel.text = item.description
            sectorView.sectorNames = item.sectorNames
        }
    }

    /**
     * Same order as the other search rows: image, then title, then the row itself.
     */
    override fun transitionViews() = TransitionViews(
        binding.image,
        binding.titleLabel,
        itemView
    )

    companion object Factory {

        // Inflates cell_search_offer against the parent without attaching it, then wraps the view
        // and listener in a new holder.
        fun create(
            parent: ViewGroup,
            clickListener: (Any, TransitionViews) -> Unit
        ) =
            OfferViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.cell_search_offer, parent, false),
                clickListener
            )

    }

}
