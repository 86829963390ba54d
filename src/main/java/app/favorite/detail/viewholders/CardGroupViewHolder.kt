/*
 * Shows one card-group favourite in a RecyclerView cell. create inflates the layout. bind lets the
 * base class store the item and sync the select button, then fills the title, the optional
 * subtitle and the category label. A click on an activated item flips its isSelected flag and
 * animates the button. Every click then hands the item, the title and the card to the listener for
 * the transition.
 */
package app.favorite.detail.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FavoriteCardBinding3 as CellFavoriteCardgroupBinding
import app.favorite.detail.viewmodels.CardsGroupViewModel as FavoriteCardGroupViewModel
import app.favorite.detail.viewmodels.FavoriteViewModel
import app.navigation.Navigation.TransitionViews
import app.ui.common.Universe
import app.ui.common.UniverseAware
import app.ui.bindings.ViewUtils
import com.capgemini.oscar.R

internal class CardGroupViewHolder(
    view: View,
    private val clickListener: (FavoriteViewModel, TransitionViews) -> Unit
) : FavoriteViewHolder(view) {

    private val binding = CellFavoriteCardgroupBinding.bind(view)

    init {
        // Registered once per holder, not on each bind, so it acts on whatever currentItem holds
        // at click time. A click before the first bind does nothing.
        itemView.setOnClickListener {
            ViewUtils.handleClick(itemView) {
                currentItem?.apply {
                    if (isActivated) {
                        isSelected = !isSelected
                        selectButton.animateState(isSelected)
                    }
                    clickListener.invoke(this, TransitionViews(imageView = null, labelView = binding.title, cellView = binding.card))
                }
            }
        }
    }

    override fun bind(item: FavoriteViewModel) {
        super.bind(item)
        currentItem?.let {
            // Throws ClassCastException if the adapter binds any other favourite type to this
            // holder.
            val cardsGroupViewModel = it as FavoriteCardGroupViewModel
            listOf<UniverseAware>(binding.title, binding.labelName).forEach { it.universe = Universe.CULTURE }
            binding.title.text = cardsGroupViewModel.title
            cardsGroupViewModel.content.let { content ->
                if (content != null) {
                    binding.subTitle.text = content
                    binding.subTitle.visibility = View.VISIBLE
                } else {
                    binding.subTitle.visibility = View.GONE
                }
            }
            binding.labelName.text = cardsGroupViewModel.category
        }
    }

    companion object {
        fun create(parent: ViewGroup, clickListener: (FavoriteViewModel, TransitionViews) -> Unit) =
            CardGroupViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_favorite_cardgroup, parent, false), clickListener)
    }
}
