/*
 * Shows one expert favourite in a RecyclerView cell. create inflates the layout. bind lets the
 * base class store the item and sync the select button, then fills the country label, name, job
 * title and a remote image. On click, an activated item flips isSelected and animates the button.
 * The listener then gets the item plus the image, name and card views, so this holder supplies an
 * image view for the transition.
 */
package app.favorite.detail.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ProductCardBinding as CellFavoriteExpertsBinding
import app.favorite.detail.viewmodels.ExpertViewModel as FavoriteExpertViewModel
import app.favorite.detail.viewmodels.FavoriteViewModel
import app.navigation.Navigation.TransitionViews
import app.ui.bindings.ViewUtils
import com.capgemini.oscar.R

internal class ExpertViewHolder(
    view: View,
    private val clickListener: (FavoriteViewModel, TransitionViews) -> Unit
) : FavoriteViewHolder(view) {

    private val binding = CellFavoriteExpertsBinding.bind(view)

    init {
        itemView.setOnClickListener {
            ViewUtils.handleClick(itemView) {
                currentItem?.apply {
                    if (isActivated) {
                        isSelected = !isSelected
                        selectButton.animateState(isSelected)
                    }
                    clickListener.invoke(this, TransitionViews(imageView = binding.image, labelView = binding.expertName, cellView = binding.card))
                }
            }
        }
    }

    override fun bind(item: FavoriteViewModel) {
        super.bind(item)
        currentItem?.let {
            val expertViewModel = it as FavoriteExpertViewModel
            binding.countryTextView.text = expertViewModel.label
            binding.expertName.text = expertViewModel.name
            ViewUtils.applyText(binding.expertJob, expertViewModel.title)
            // Set before setImageUrl, so the load started on the next line already sees this
            // fallback resource.
            binding.image.placeholderIfFailResource = R.drawable.default_product
            binding.image.setImageUrl(expertViewModel.description)
        }
    }

    companion object {
        fun create(parent: ViewGroup, clickListener: (FavoriteViewModel, TransitionViews) -> Unit) =
            ExpertViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_favorite_experts, parent, false), clickListener)
    }
}
