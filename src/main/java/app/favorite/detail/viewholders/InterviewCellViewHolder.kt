/*
 * Shows one favorited interview as a card with an image and a title, and forwards taps to a click
 * listener. The click handler is set once in init and reads currentItem at tap time. In activated
 * mode it also flips the item's selection and animates the select button. bind expects an
 * interview model, and its cast fails for any other.
 */
package app.favorite.detail.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.favorite.detail.viewmodels.InterviewViewModel2 as FavoriteInterviewViewModel
import app.favorite.detail.viewmodels.FavoriteViewModel
import app.navigation.Navigation
import app.ui.binding.CardItemBinding3 as CellFavoriteInterviewBinding
import app.ui.bindings.ViewUtils

class InterviewCellViewHolder constructor(view: View, private val clickListener: (FavoriteViewModel, Navigation.TransitionViews) -> Unit) :
        FavoriteViewHolder(view) {

    private val binding = CellFavoriteInterviewBinding.bind(view)

    init {

        itemView.setOnClickListener { _ ->
            ViewUtils.animateClick(itemView) {
                val favorite = currentItem
                if (favorite != null) {
                    if (favorite.isActivated) {
                        favorite.isSelected = !favorite.isSelected
                        selectButton.animateState(favorite.isSelected)
                    }
                    // Image, title and card are passed so the next screen can animate its
                    // transition from them.
                    clickListener(favorite, Navigation.TransitionViews(imageView = binding.image, labelView = binding.interviewTitleTextView, cellView = binding.cardView))
                }
            }
        }
    }

    override fun bind(item: FavoriteViewModel) {
        super.bind(item)

        val interview = currentItem
        if (interview != null) {
            interview as FavoriteInterviewViewModel

            // The image URL is read from the model's subtitle, and the title text from its title.
            binding.image.imageUrl = interview.subtitle
            binding.interviewTitleTextView.text = interview.title
        }
    }

    companion object {

        fun create(parent: ViewGroup, clickListener: (FavoriteViewModel, Navigation.TransitionViews) -> Unit): InterviewCellViewHolder {
            return InterviewCellViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_favorite_interview, parent, false), clickListener)
        }
    }
}
