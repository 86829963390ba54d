/*
 * Shows one CxO-profile favourite in a RecyclerView cell. create inflates the layout. bind lets
 * the base class store the item and sync the select button, then fills the acronym, title and
 * label. The interview card is shown only when the profile has one. Clicks toggle selection only
 * on activated items, and every click passes the item, the industry title and the secondary card
 * to the listener.
 */
package app.favorite.detail.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.MultiCardBinding as CellFavoriteCxoProfileBinding
import app.favorite.detail.viewmodels.FavoriteCxOProfileViewModel
import app.favorite.detail.viewmodels.FavoriteViewModel
import app.navigation.Navigation.TransitionViews
import app.ui.bindings.ViewUtils
import com.capgemini.oscar.R

internal class CxoProfileViewHolder(
    view: View,
    private val clickListener: (FavoriteViewModel, TransitionViews) -> Unit
) : FavoriteViewHolder(view) {

    private val binding = CellFavoriteCxoProfileBinding.bind(view)

    init {
        itemView.setOnClickListener {
            ViewUtils.handleClick(itemView) {
                currentItem?.apply {
                    if (isActivated) {
                        isSelected = !isSelected
                        selectButton.animateState(isSelected)
                    }
                    clickListener.invoke(this, TransitionViews(imageView = null, labelView = binding.industryTitle, cellView = binding.secondaryCard))
                }
            }
        }
    }

    override fun bind(item: FavoriteViewModel) {
        super.bind(item)
        currentItem?.let {
            val cxOProfileViewModel = it as FavoriteCxOProfileViewModel
            binding.acronymTextView.text = cxOProfileViewModel.acronym
            ViewUtils.applyText(binding.industryTitle, cxOProfileViewModel.cxOTitle)
            binding.labelName.text = cxOProfileViewModel.label
            // GONE rather than INVISIBLE, so a profile without an interview leaves no empty space.
            // This is set on every bind because recycled cells keep the last value.
            binding.cardInterview.visibility = if (cxOProfileViewModel.hasInterview) View.VISIBLE else View.GONE
        }
    }

    companion object {
        fun create(parent: ViewGroup, clickListener: (FavoriteViewModel, TransitionViews) -> Unit) =
            CxoProfileViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_favorite_cxo_profile, parent, false), clickListener)
    }
}
