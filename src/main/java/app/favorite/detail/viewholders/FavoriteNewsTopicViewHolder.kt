/*
 * Shows a news-topic favorite in a cell inflated from cell_favorite_news_topic. bind copies the
 * item's title, description and count into the cell. A tap runs the same select-then-notify flow
 * as the other favorite cells. No image is passed as a transition view; only the topic title and
 * the card are handed to the listener.
 */
package app.favorite.detail.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.favorite.detail.viewmodels.NewsTopicViewModel as FavoriteNewsTopicViewModel
import app.favorite.detail.viewmodels.FavoriteViewModel
import app.navigation.Navigation
import app.ui.binding.NewsItemBinding4 as CellFavoriteNewsTopicBinding
import app.ui.bindings.animatePress

class FavoriteNewsTopicViewHolder(
    view: View,
    private val clickListener: (FavoriteViewModel, Navigation.TransitionViews) -> Unit
) : FavoriteViewHolder(view) {
    /**
     * The topic title and card views are passed to the listener on click, so their ids must match
     * the inflated layout.
     */
    private val binding = CellFavoriteNewsTopicBinding.bind(view)

    init {
        itemView.setOnClickListener {
            animatePress(itemView) {
                currentItem?.run {
                    // Selection flips only while the item is activated. The listener below is
                    // still called when the item is not activated.
                    if (isActivated) {
                        isSelected = !isSelected
                        selectButton.animateState(isSelected)
                    }
                    clickListener(
                        this,
                        Navigation.TransitionViews(
                            null,
                            binding.topicTitleTextView,
                            binding.card
                        )
                    )
                }
            }
        }
    }

    override fun bind(item: FavoriteViewModel) {
        super.bind(item)
        // No view is touched when currentItem is null after the base bind.
        currentItem?.let { favoriteViewModel ->
            (favoriteViewModel as FavoriteNewsTopicViewModel).run {
                binding.topicTitleTextView.text = title
                // The item's description is displayed in the view named dateTextView.
                binding.dateTextView.text = description
                binding.newLabel.textCount = count
            }
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: (FavoriteViewModel, Navigation.TransitionViews) -> Unit
        ): FavoriteNewsTopicViewHolder {
            // The view is inflated against the parent without attaching to it; the holder is then
            // built around that view.
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.cell_favorite_news_topic, parent, false)
            return FavoriteNewsTopicViewHolder(
                view,
                clickListener
            )
        }
    }
}
