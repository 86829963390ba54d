/*
 * Shows a save-the-date favorite in a cell inflated from cell_favorite_news_save_the_date. bind
 * sets the title and passes the label and summary to the cell's date view. The number of title
 * lines depends on whether both of those values are present. A tap may flip selection, then sends
 * the item to the listener with the title and card as transition views.
 */
package app.favorite.detail.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.favorite.detail.viewmodels.FavoriteNewsViewModel as FavoriteSaveTheDateViewModel
import app.favorite.detail.viewmodels.FavoriteViewModel
import app.navigation.Navigation
import app.ui.binding.SaveTheDateCardBinding as CellFavoriteNewsSaveTheDateBinding
import app.ui.bindings.animatePress

class FavoriteSaveTheDateViewHolder(
    view: View,
    private val clickListener: (FavoriteViewModel, Navigation.TransitionViews) -> Unit
) : FavoriteViewHolder(view) {
    /**
     * newsTitle and card from this binding are reused as transition views, and newsTitle's line
     * limit changes on each bind.
     */
    private val binding = CellFavoriteNewsSaveTheDateBinding.bind(view)

    init {
        itemView.setOnClickListener {
            animatePress(itemView) {
                currentItem?.run {
                    // Only an activated item has its selection toggled. The listener is called
                    // whether or not the toggle happened.
                    if (isActivated) {
                        isSelected = !isSelected
                        selectButton.animateState(isSelected)
                    }
                    clickListener(
                        this,
                        Navigation.TransitionViews(
                            null,
                            binding.newsTitle,
                            binding.card
                        )
                    )
                }
            }
        }
    }

    override fun bind(item: FavoriteViewModel) {
        super.bind(item)
        currentItem?.let { favoriteViewModel ->
            (favoriteViewModel as FavoriteSaveTheDateViewModel).run {
                binding.newsTitle.text = title
                // The title gets 3 lines only when both label and summary are non-null. For
                // example, with label set and summary null, the limit is 2.
                binding.newsTitle.maxLines = if (label != null && summary != null) 3 else 2
                // label and summary are passed as given, including nulls, with a single space as
                // the third argument.
                binding.saveTheDate.setDates(label, summary, " ")
            }
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: (FavoriteViewModel, Navigation.TransitionViews) -> Unit
        ): FavoriteSaveTheDateViewHolder {
            // The layout is inflated with attachToRoot set to false, so the parent provides layout
            // parameters without receiving the view.
            val view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.cell_favorite_news_save_the_date,
                    parent,
                    false
                )
            return FavoriteSaveTheDateViewHolder(view, clickListener)
        }
    }
}
