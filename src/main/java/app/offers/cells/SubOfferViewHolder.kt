/*
 * Binds a FeaturedOfferItem's image, title and description into an offer card, with taps going
 * through ScaledClickHolder and the given listener. It uses the same binding class as the header
 * cell, but it sets no transition names and reports no readiness.
 */
package app.offers.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.home.cards.FeaturedOfferItem
import app.navigation.Navigation.TransitionViews
import app.ui.binding.ImageCardBinding3 as CellSubOfferBinding
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R

class SubOfferViewHolder(
  view: View,
  clickListener: (Any, TransitionViews) -> Unit
) : ScaledClickHolder(view, clickListener) {

  private val binding = CellSubOfferBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    // Items of other types are skipped, which leaves any previous content in place.
    if (item is FeaturedOfferItem) {
      with(binding) {
        image.setImageUrl(item.imageUrl)
        offerTitle.setText(item.title)
        offerContent.setText(item.description)
      }
    }
  }

  /**
   * The image and title are offered alongside the cell as shared views.
   */
  override fun transitionViews() = TransitionViews(
      cellView = itemView,
      imageView = binding.image,
      labelView = binding.offerTitle
  )

  companion object Factory {
    fun create(
      parent: ViewGroup,
      clickListener: (Any, TransitionViews) -> Unit
    ) = SubOfferViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.cell_sub_offer, parent, false),
        clickListener
    )
  }
}
