/*
 * Shows a potential-route favorite in a cell inflated from cell_favorite_potential_route. bind
 * sets the industry title, the route title and the label text from the current item. A tap may
 * flip selection, then passes the item to the click listener. No image is passed for the
 * transition; only the industry title and the card view are offered.
 */
package app.favorite.detail.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.favorite.detail.viewmodels.FavoritePotentialRouteViewModel
import app.favorite.detail.viewmodels.FavoriteViewModel
import app.navigation.Navigation
import app.ui.binding.CardItemBinding2 as CellFavoritePotentialRouteBinding
import app.ui.bindings.animatePress
import app.ui.bindings.setTextOrHide

class FavoritePotentialRouteViewHolder(
    view: View,
    private val clickListener: (FavoriteViewModel, Navigation.TransitionViews) -> Unit
) : FavoriteViewHolder(view) {
    /**
     * industryTitle and cardView from this binding double as transition views in the click
     * handler.
     */
    private val binding = CellFavoritePotentialRouteBinding.bind(view)

    init {
        itemView.setOnClickListener {
            animatePress(itemView) {
                currentItem?.run {
                    // Selection changes only while the item is activated. The listener call that
                    // follows does not depend on it.
                    if (isActivated) {
                        isSelected = !isSelected
                        selectButton.animateState(isSelected)
                    }
                    // null fills the first transition slot because this cell offers no image for a
                    // shared transition.
                    clickListener(
                        this,
                        Navigation.TransitionViews(
                            null,
                            binding.industryTitle,
                            binding.cardView
                        )
                    )
                }
            }
        }
    }

    override fun bind(item: FavoriteViewModel) {
        super.bind(item)
        // Nothing is bound when currentItem is null once the base bind has run.
        currentItem?.let { favoriteViewModel ->
            (favoriteViewModel as FavoritePotentialRouteViewModel).run {
                binding.industryTitle.setTextOrHide(industryTitle)
                binding.potentialTitle.setTextOrHide(potentialRouteTitle)
                // label is assigned directly, unlike the two titles, which go through
                // setTextOrHide.
                binding.labelName.text = label
            }
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: (FavoriteViewModel, Navigation.TransitionViews) -> Unit
        ): FavoritePotentialRouteViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.cell_favorite_potential_route, parent, false)
            return FavoritePotentialRouteViewHolder(view, clickListener)
        }
    }
}
