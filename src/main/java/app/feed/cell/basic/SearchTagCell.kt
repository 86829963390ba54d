/*
 * Shows a search item's query in a tag view inside a clickable feed cell; the companion factory
 * inflates the layout and hands the click callback to ScaledClickHolder.
 */
package app.feed.cell.basic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.main.R
import app.ui.binding.SearchQueryBinding as CellSearchTagBinding
import app.navigation.Navigation.TransitionViews
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel
import app.feed.item.SearchItem

class SearchTagCell(
    view: View,
    clickListener: (Any, TransitionViews) -> Unit
) : ScaledClickHolder(view, clickListener) {

  private val binding: CellSearchTagBinding = CellSearchTagBinding.bind(view)

  /**
   * Calls the base bind first, then fills the query only for SearchItem, so any other item type
   * leaves the tag showing whatever an earlier bind put there.
   */
  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is SearchItem) {
      binding.searchTag.query = item.query
    }
  }

  override fun transitionViews(): TransitionViews {
    return TransitionViews(null, binding.searchTag, itemView)
  }

  companion object Factory {
    fun create(parent: ViewGroup,
        clickListener: (Any, TransitionViews) -> Unit): SearchTagCell {

      val layoutInflater = LayoutInflater.from(parent.context)
      val view = layoutInflater.inflate(R.layout.cell_search_tag, parent, false)

      return SearchTagCell(view, clickListener)
    }
  }
}
