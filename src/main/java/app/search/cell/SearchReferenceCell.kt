/*
 * A list cell for a reference search result built from a CardsGroupCard. bind writes the name and
 * detail into the labels and forces the BEST_CASE universe onto every bound view that supports it.
 * It also passes the summary on as sector names. create inflates the reference layout, and
 * transitionViews fills all three transition slots.
 */
package app.search.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.navigation.Navigation.TransitionViews
import app.story.cards.CardsGroupCard
import app.ui.binding.MultiSectorCardBinding as CellSearchReferenceBinding
import app.ui.common.Universe
import app.ui.common.UniverseAware
import app.ui.holder.ServiceClickHolder
import app.ui.win.model.AbstractViewModel

class SearchReferenceCell(
  view: View,
  clickListener: (Any, TransitionViews) -> Unit
) : ServiceClickHolder(view, clickListener) {

  private val binding = CellSearchReferenceBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is CardsGroupCard) {

      binding.titleLabel.text = item.name

      binding.descriptionLabel.text = item.detail

      // Only views implementing UniverseAware are updated; the others in this list are skipped
      // without error.
      for (universeAware in listOf(binding.titleLabel, binding.descriptionLabel, binding.icon).filterIsInstance<UniverseAware>()) {
        universeAware.universe = Universe.BEST_CASE
      }

      // The summary feeds the sector view, not a text label.
      binding.sectorView.sectorNames = item.summary

    }
  }

  /**
   * Unlike the path cell, the first slot is filled here, with the description label.
   */
  override fun transitionViews() = TransitionViews(
    binding.descriptionLabel,
    binding.titleLabel,
    itemView
  )

  companion object {
    fun create(parent: ViewGroup, clickListener: (Any, TransitionViews) -> Unit): SearchReferenceCell {
      val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.cell_search_reference, parent, false)
      return SearchReferenceCell(view, clickListener)
    }
  }
}
