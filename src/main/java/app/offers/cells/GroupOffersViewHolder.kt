/*
 * Binds a FeaturedOfferItem into an image card with a title, an image and an industry line, and
 * passes taps to ScaledClickHolder with the given listener.
 */
package app.offers.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.home.cards.FeaturedOfferItem
import app.navigation.Navigation.TransitionViews
import app.ui.binding.ImageCardBinding as CellGroupOffersBinding
import app.ui.bindings.setTextOrHide
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R

class GroupOffersViewHolder(
  view: View,
  clickListener: (Any, TransitionViews) -> Unit
) : ScaledClickHolder(view, clickListener) {

  private val binding = CellGroupOffersBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is FeaturedOfferItem) {
      binding.title.setText(item.title)
      binding.image.setImageUrl(item.imageUrl)
      // Only the industry uses setTextOrHide, so it is the one line that may be hidden; the title
      // and image are set unconditionally.
      binding.industry.setTextOrHide(item.industry)
    }
  }

  /**
   * All three shared views are present: the whole cell, the image and the title.
   */
  override fun transitionViews() = TransitionViews(
      cellView = itemView, imageView = binding.image, labelView = binding.title)

  companion object Factory {
    fun create(parent: ViewGroup, clickListener: (Any, TransitionViews) -> Unit) =
      GroupOffersViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.cell_group_offers, parent, false),
        clickListener)
  }
}
