/*
 * Binds a HeaderItem's title and content into a two-text cell whose taps go through
 * ScaledClickHolder with the given listener. Items of any other type leave the texts as they were.
 */
package app.offers.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.home.cards.HeaderItem
import app.navigation.Navigation.TransitionViews
import app.ui.binding.TitleValueBinding as CellFocusOfferEntryBinding
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R

class FocusOfferEntryViewHolder(
  view: View,
  clickListener: (Any, TransitionViews) -> Unit
) : ScaledClickHolder(view, clickListener) {

  private val binding = CellFocusOfferEntryBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is HeaderItem) {
      binding.newsTitleTextView.setText(item.title)
      binding.contentTextView.setText(item.content)
    }
  }

  /**
   * Only the cell and the title take part in the transition; no image view is offered.
   */
  override fun transitionViews() = TransitionViews(
      cellView = itemView,
      imageView = null,
      labelView = binding.newsTitleTextView
  )

  companion object Factory {
    // Inflates cell_focus_offer_entry without attaching it, because RecyclerView attaches the view
    // itself.
    fun create(parent: ViewGroup, clickListener: (Any, TransitionViews) -> Unit) =
        FocusOfferEntryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.cell_focus_offer_entry, parent, false),
            clickListener
        )
  }
}
