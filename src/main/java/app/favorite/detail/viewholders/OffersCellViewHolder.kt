/*
 * Shows one favorited offer as a card with an image and a title. Taps are handled once in init
 * against whatever currentItem holds at tap time. In activated mode a tap flips selection and
 * animates the select button, and the click listener is called whether or not selection changed.
 * bind expects the offer model, and its cast fails for any other.
 */
package app.favorite.detail.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.favorite.detail.viewmodels.OfferViewModel2 as FavoriteGroupOfferViewModel
import app.favorite.detail.viewmodels.FavoriteViewModel
import app.navigation.Navigation
import app.ui.binding.CellFavoriteGroupOffersBinding
import app.ui.bindings.ViewUtils

class OffersCellViewHolder constructor(view: View, private val clickListener: (FavoriteViewModel, Navigation.TransitionViews) -> Unit) :
        FavoriteViewHolder(view) {

    private val binding = CellFavoriteGroupOffersBinding.bind(view)

    init {

        itemView.setOnClickListener { _ ->
            ViewUtils.animateClick(itemView) {
                val favorite = currentItem
                if (favorite != null) {
                    if (favorite.isActivated) {
                        favorite.isSelected = !favorite.isSelected
                        selectButton.animateState(favorite.isSelected)
                    }
                    // Image, title and card are passed as the shared views for the screen
                    // transition.
                    clickListener(favorite, Navigation.TransitionViews(imageView = binding.image, labelView = binding.offerTitle, cellView = binding.card))
                }
            }
        }
    }

    override fun bind(item: FavoriteViewModel) {
        super.bind(item)

        val offer = currentItem
        if (offer != null) {
            offer as FavoriteGroupOfferViewModel

            // The image URL is read from the model's title field, and the displayed text from its
            // description.
            binding.image.imageUrl = offer.title
            binding.offerTitle.text = offer.description
        }
    }

    companion object {

        fun create(parent: ViewGroup, clickListener: (FavoriteViewModel, Navigation.TransitionViews) -> Unit): OffersCellViewHolder {
            return OffersCellViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_favorite_group_offers, parent, false), clickListener)
        }
    }
}
