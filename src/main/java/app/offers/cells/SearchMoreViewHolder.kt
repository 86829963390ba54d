/*
 * Shows a TitleViewModel's title in a single-label cell whose clicks are handed to
 * ScaledClickHolder along with the given listener.
 */
package app.offers.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.Navigation.TransitionViews
import app.ui.binding.TextCountBinding as CellSearchMoreBinding
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.text.TitleViewModel
import com.capgemini.oscar.R

class SearchMoreViewHolder(
  view: View,
  clickListener: (Any, TransitionViews) -> Unit
) : ScaledClickHolder(view, clickListener) {
  private val binding = CellSearchMoreBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    // Any other item type leaves the label text unchanged.
    if (item is TitleViewModel) {
      binding.descriptionLabel.setText(item.title)
    }
  }

  /**
   * The label itself serves as the shared label view, and no image is offered.
   */
  override fun transitionViews() =
      TransitionViews(cellView = itemView, imageView = null, labelView = binding.descriptionLabel)

  companion object Factory {
    // Inflates cell_search_more against the parent's layout params without attaching it.
    fun create(parent: ViewGroup, clickListener: (Any, TransitionViews) -> Unit) =
        SearchMoreViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.cell_search_more, parent, false),
            clickListener
        )
  }
}
