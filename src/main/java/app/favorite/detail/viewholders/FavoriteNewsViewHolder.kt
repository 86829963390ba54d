/*
 * Shows a news favorite in a cell inflated from cell_favorite_news. bind sets the image, the
 * title, the category text and a type icon from the current item. A tap may flip selection, then
 * passes the item to the click listener. The image, the news title and the card view are offered
 * as the three shared transition views.
 */
package app.favorite.detail.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.favorite.detail.viewmodels.NewsViewModel as FavoriteNewsViewModel
import app.favorite.detail.viewmodels.FavoriteViewModel
import app.navigation.Navigation
import app.ui.binding.NewsCardBinding as CellFavoriteNewsBinding
import app.ui.bindings.animatePress
import app.ui.bindings.setTextOrHide

class FavoriteNewsViewHolder(
    view: View,
    private val clickListener: (FavoriteViewModel, Navigation.TransitionViews) -> Unit
) : FavoriteViewHolder(view) {
    /**
     * The image, newsTitle and cardView from this binding are passed as transition views on each
     * click.
     */
    private val binding = CellFavoriteNewsBinding.bind(view)

    init {
        itemView.setOnClickListener {
            animatePress(itemView) {
                currentItem?.run {
                    // Selection flips only when the item is activated. The click listener runs on
                    // every tap that finds a non-null currentItem.
                    if (isActivated) {
                        isSelected = !isSelected
                        selectButton.animateState(isSelected)
                    }
                    clickListener(
                        this,
                        Navigation.TransitionViews(
                            binding.image,
                            binding.newsTitle,
                            binding.cardView
                        )
                    )
                }
            }
        }
    }

    override fun bind(item: FavoriteViewModel) {
        super.bind(item)
        // Everything below runs only when currentItem is non-null after super.bind(item).
        currentItem?.let { favoriteViewModel ->
            (favoriteViewModel as FavoriteNewsViewModel).run {
                binding.image.setImageUrl(subtitle)
                binding.newsTitle.text = title
                binding.newsCategory.setTextOrHide(imageUrl)
                // newsType.icon is applied as a background resource id, so it must name a drawable
                // resource.
                binding.iconImage.setBackgroundResource(newsType.icon)
            }
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: (FavoriteViewModel, Navigation.TransitionViews) -> Unit
        ): FavoriteNewsViewHolder {
            // attachToRoot is false, so the inflated view is returned unattached for the list to
            // add.
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.cell_favorite_news, parent, false)
            return FavoriteNewsViewHolder(view, clickListener)
        }
    }
}
