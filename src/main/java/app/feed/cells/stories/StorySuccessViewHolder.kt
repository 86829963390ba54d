/*
 * Displays a client success story. create inflates the layout, and bind maps an AldaRaCard's
 * fields onto the client label, the title, the sector view and the information texts.
 * transitionViews passes the client label and the row to the click listener kept by
 * ScaledClickHolder. Cards of any other type leave these views unchanged after the base bind.
 */
package app.feed.cells.stories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.navigation.Navigation.TransitionViews as Transitions
import app.story.cards.AldaRaCard
import app.ui.binding.InformationBinding as CellClientSuccesStoryBinding
import app.ui.bindings.applyText
import app.ui.common.Universe
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel

class StorySuccessViewHolder(view: View, clickListener: (Any, Transitions) -> Unit) :
  ScaledClickHolder(view, clickListener) {
  private val binding = CellClientSuccesStoryBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is AldaRaCard) {
      binding.clientLabel.text = item.clientName
      binding.clientLabel.universe = Universe.BEST_CASE
      binding.newsTitleTextView.text = item.description
      binding.multiSectorView.sectorNames = item.headline
      binding.secondInformation.text = item.year
      binding.informationView.text = item.logo
      binding.industryTextView.applyText(item.quote)
    }
  }

  /**
   * No image takes part, so the image slot is null and the client label is the text view passed on
   * for the shared transition.
   */
  override fun transitionViews(): Transitions = Transitions(null, binding.clientLabel, itemView)

  companion object {
    fun create(parent: ViewGroup, clickListener: (Any, Transitions) -> Unit) =
      StorySuccessViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.cell_client_succes_story, parent, false),
        clickListener
      )
  }
}
