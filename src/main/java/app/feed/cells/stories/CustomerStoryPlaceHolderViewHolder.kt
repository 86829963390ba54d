/*
 * Renders the placeholder form of a customer story. bind puts a CustomerStoryCard's title into the
 * single text view, and create inflates the placeholder layout without any click handling. It uses
 * the same binding type as the no-interview cell, but with its own layout.
 */
package app.feed.cells.stories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.story.cards.CustomerStoryCard
import app.ui.binding.SingleTextBinding2 as CellCustomerStoryPlaceHolderBinding
import app.ui.holder.BaseItemHolder
import app.ui.win.model.AbstractViewModel

class CustomerStoryPlaceHolderViewHolder(view: View) : BaseItemHolder(view) {
  private val binding = CellCustomerStoryPlaceHolderBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is CustomerStoryCard) {
      binding.newsTitleTextView.text = item.title
    }
  }

  companion object {
    fun create(parent: ViewGroup) =
      CustomerStoryPlaceHolderViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.cell_customer_story_place_holder, parent, false)
      )
  }
}
