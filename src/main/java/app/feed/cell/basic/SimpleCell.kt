/*
 * Shows a LabelItem's text in the single text view of a clickable feed cell; the factory inflates
 * the layout and the base ScaledClickHolder handles clicks through the given callback.
 */
package app.feed.cell.basic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.main.R
import app.ui.binding.SingleTextBinding as CellSimpleBinding
import app.navigation.Navigation.TransitionViews
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel
import app.feed.item.LabelItem

class SimpleCell(
    view: View,
    clickListener: (Any, TransitionViews) -> Unit
) : ScaledClickHolder(view, clickListener) {

  private val binding: CellSimpleBinding = CellSimpleBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is LabelItem) {
      binding.newsTitleTextView.text = item.text
    }
  }

  /**
   * Hands the text view in the second slot and the whole item view in the third, leaving the first
   * slot null.
   */
  override fun transitionViews(): TransitionViews {
    return TransitionViews(null, binding.newsTitleTextView, itemView)
  }

  companion object Factory {
    fun create(parent: ViewGroup,
        clickListener: (Any, TransitionViews) -> Unit): SimpleCell {

      val layoutInflater = LayoutInflater.from(parent.context)
      val view = layoutInflater.inflate(R.layout.cell_simple, parent, false)

      return SimpleCell(view, clickListener)
    }
  }
}
