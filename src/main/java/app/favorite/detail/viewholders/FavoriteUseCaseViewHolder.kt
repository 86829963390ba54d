/*
 * Shows one saved use case as a tappable card in a favorites list. The factory inflates the cell
 * and passes in a click callback, init wires the click handler once, and bind refills the card's
 * texts each time the holder is reused.
 */
package app.favorite.detail.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.favorite.detail.viewmodels.FavoriteUseCaseViewModel
import app.favorite.detail.viewmodels.FavoriteViewModel
import app.navigation.Navigation
import app.ui.binding.FavoriteCardBinding as CellFavoriteUsecasesBinding
import app.ui.bindings.animateThen
import app.ui.common.Universe
import app.ui.common.UniverseAware

class FavoriteUseCaseViewHolder(view: View, private val clickListener: (FavoriteViewModel, Navigation.TransitionViews) -> Unit) : FavoriteViewHolder(view) {

    private val binding = CellFavoriteUsecasesBinding.bind(view)

    init {
        itemView.setOnClickListener {
            // The action runs only after the tap animation and reads currentItem at that point, so
            // it acts on whatever item is bound then; with no item bound nothing happens.
            animateThen(itemView) {
                currentItem?.let { item ->
                    if (item.isActivated) {
                        item.isSelected = !item.isSelected
                        selectButton.animateState(item.isSelected)
                    }
                    clickListener(item, Navigation.TransitionViews(null, binding.cardTitle, binding.image))
            }}
        }
    }

    override fun bind(item: FavoriteViewModel) {
        super.bind(item)
        currentItem?.let { currentItem ->
            val useCase = currentItem as FavoriteUseCaseViewModel
            listOf<UniverseAware>(binding.cardTitle, binding.cardCategory, binding.cardTitleContent)
                    .forEach { it.universe = Universe.BEST_CASE }
            binding.cardTitle.text = useCase.label
            binding.cardCategory.text = useCase.summary
            binding.cardTitleContent.text = useCase.title
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, clickListener: (FavoriteViewModel, Navigation.TransitionViews) -> Unit): FavoriteUseCaseViewHolder {
            // attachToRoot is false because the list attaches the returned view itself.
            return FavoriteUseCaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_favorite_usecases, parent, false), clickListener)
        }
    }

}
