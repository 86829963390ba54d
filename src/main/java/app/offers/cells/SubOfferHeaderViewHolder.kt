/*
 * Binds a FeaturedOfferItem into a header card and tags the card, title and image with fixed
 * transition names, so shared-element transitions can pair them. Once the image finishes loading,
 * the holder waits for the next pre-draw pass and then calls transitionReadyCallback, signalling
 * that the image is laid out and about to be drawn.
 */
package app.offers.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.home.cards.FeaturedOfferItem
import app.navigation.Navigation.TransitionViews
import app.ui.binding.ImageCardBinding3 as CellSubOfferHeaderBinding
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R

class SubOfferHeaderViewHolder(
  view: View,
  clickListener: (Any, TransitionViews) -> Unit,
  val transitionReadyCallback: () -> Unit
) : ScaledClickHolder(view, clickListener) {

  private val binding = CellSubOfferHeaderBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is FeaturedOfferItem) {
      with(binding) {
        itemImage.setImageUrl(item.imageUrl)
        cardView.transitionName = "cell"
        offerTitle.transitionName = "label"
        itemImage.transitionName = "image"
        itemImage.addLoadCallback {
          // Waiting for pre-draw instead of calling at once means the callback runs after the
          // loaded image has been measured and laid out.
          itemImage.viewTreeObserver.addOnPreDrawListener(object :
              ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
              // The listener removes itself first so the callback runs once per pre-draw
              // registration, and it returns true so the frame is still drawn.
              itemImage.viewTreeObserver.removeOnPreDrawListener(this)
              transitionReadyCallback()
              return true
            }
          })
        }
        offerTitle.setText(item.title)
        offerContent.setText(item.description)
      }
    }
  }

  override fun transitionViews() = TransitionViews(
      cellView = itemView,
      imageView = binding.itemImage,
      labelView = binding.offerTitle
  )

  companion object Factory {
    fun create(
      parent: ViewGroup,
      clickListener: (Any, TransitionViews) -> Unit,
      transitionReadyCallback: () -> Unit
    ) = SubOfferHeaderViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.cell_sub_offer_header,
            parent,
            false
        ),
        clickListener, transitionReadyCallback
    )
  }
}
