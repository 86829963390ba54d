/*
 * Shows one FavoriteLandeVioViewModel favorite in a list cell inflated from
 * cell_favorite_path_forward. Factory.create inflates the layout and builds the holder. bind fills
 * the industry title, second title, label and image from the current item. A tap may flip the
 * item's selection, then hands the item to the click listener together with the image, industry
 * title and divider as transition views.
 */
package app.favorite.detail.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.favorite.detail.viewmodels.FavoriteLandeVioViewModel
import app.favorite.detail.viewmodels.FavoriteViewModel
import app.navigation.Navigation
import app.ui.binding.CardItemBinding as CellFavoriteLandeVioBinding
import app.ui.bindings.animatePress
import app.ui.bindings.setTextOrHide

/**
 * Cell for a FavoriteLandeVioViewModel. bind casts the item, so a mismatched subtype throws
 * ClassCastException.
 */
class FavoriteLandeVioViewHolder(
    view: View,
    private val clickListener: (FavoriteViewModel, Navigation.TransitionViews) -> Unit
) : FavoriteViewHolder(view) {
    /**
     * The click handler below reuses three of these bound views as shared transition views, so
     * they must exist in the inflated layout.
     */
    private val binding = CellFavoriteLandeVioBinding.bind(view)

    init {
        itemView.setOnClickListener {
            animatePress(itemView) {
                currentItem?.run {
                    // Selection toggles only while the item is activated. The click listener is
                    // called in both cases, so a tap on an activated item both flips its selection
                    // and reaches the listener.
                    if (isActivated) {
                        isSelected = !isSelected
                        selectButton.animateState(isSelected)
                    }
                    clickListener(
                        this,
                        Navigation.TransitionViews(
                            binding.image,
                            binding.industryTitle,
                            binding.divider
                        )
                    )
                }
            }
        }
    }

    override fun bind(item: FavoriteViewModel) {
        super.bind(item)
        // The view model is read from currentItem rather than from the item parameter, after
        // super.bind(item), so no view is filled when currentItem is null.
        currentItem?.let { favoriteViewModel ->
            (favoriteViewModel as FavoriteLandeVioViewModel).run {
                binding.industryTitle.setTextOrHide(industryTitle)
                binding.landeVioTitle.setTextOrHide(landeVioTitle)
                binding.labelName.text = label
                binding.image.setImageUrl(imageUrl)
            }
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: (FavoriteViewModel, Navigation.TransitionViews) -> Unit
        ): FavoriteLandeVioViewHolder {
            // attachToRoot is false: the parent only supplies layout parameters, and the list
            // attaches the view when it shows the holder.
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.cell_favorite_path_forward, parent, false)
            return FavoriteLandeVioViewHolder(view, clickListener)
        }
    }
}
