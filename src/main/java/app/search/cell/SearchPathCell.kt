/*
 * A list cell for a path search result. create inflates the path layout without attaching it to
 * the parent, and the binding is resolved once from that view. bind fills the image, title,
 * description, fixed label and sector names only when the item is an IndustryItem. transitionViews
 * supplies the views used when a click starts a screen transition.
 */
package app.search.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.explore.items.IndustryItem2 as IndustryItem
import app.navigation.Navigation.TransitionViews
import app.ui.binding.SectorCardBinding2 as CellSearchLandeVioBinding
import app.ui.holder.ServiceClickHolder
import app.ui.win.model.AbstractViewModel

class SearchPathCell(
  view: View,
  clickListener: (Any, TransitionViews) -> Unit
) : ServiceClickHolder(view, clickListener) {

  private val binding = CellSearchLandeVioBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    // An item of any other type changes no view, so whatever the cell showed before stays on
    // screen.
    if (item is IndustryItem) {
      binding.tertiaryText.setText(R.string.path)
      binding.image.setImageUrl(item.imageUrl)
      binding.industryTitle.text = item.title
      binding.describeLabel.text = item.description
      binding.sectorView.sectorNames = item.sectorNames
    }
  }

  // No first view; the description label and the root take part in the transition
  override fun transitionViews() = TransitionViews(
    null,
    binding.describeLabel,
    binding.root
  )

  companion object {
    fun create(parent: ViewGroup, clickListener: (Any, TransitionViews) -> Unit): SearchPathCell {
      // Passing the parent with attachToRoot false gives the inflated root the parent's layout
      // params without adding it to the parent.
      val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.cell_search_path_forward, parent, false)
      return SearchPathCell(view, clickListener)
    }
  }
}
