/*
 * Shows a full customer story card. bind fills the title, description and client from a
 * CustomerStoryCard and wires the read-more button to pass the card's element to the listener. It
 * also sets the BEST_CASE universe on the three labels and the button. Unlike the scaled holders,
 * this holder attaches its listener only to the button.
 */
package app.feed.cells.stories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.story.cards.CustomerStoryCard
import app.ui.binding.LabelCardBinding as CellCustomerStoryBinding
import app.ui.common.Universe
import app.ui.common.UniverseAware
import app.ui.holder.BaseItemHolder
import app.ui.win.model.AbstractViewModel

class CustomerStoryViewHolder(view: View, private val clickListener: (Any) -> Unit) : BaseItemHolder(view) {
  private val binding = CellCustomerStoryBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is CustomerStoryCard) {
      binding.titleLabel.text = item.title
      binding.descriptionLabel.text = item.description
      binding.clientLabel.text = item.clientName
      // The listener is replaced on every bind, so a recycled holder reports the element of the
      // card it now shows, not an earlier one.
      binding.readMoreButton.setOnClickListener { clickListener(item.element) }
      listOf<UniverseAware>(binding.titleLabel, binding.descriptionLabel, binding.readMoreButton, binding.clientLabel)
        .forEach { it.universe = Universe.BEST_CASE }
    }
  }

  companion object {
    fun create(parent: ViewGroup, clickListener: (Any) -> Unit) =
      CustomerStoryViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.cell_customer_story, parent, false),
        clickListener
      )
  }
}
