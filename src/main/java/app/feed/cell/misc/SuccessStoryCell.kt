/*
 * Fills a client story card from a UseCaseViewModel, mapping title, summary, detail and tag into
 * four text views, and offers the client label for the transition; clicks go through
 * ScaledClickHolder's callback.
 */
package app.feed.cell.misc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.main.R
import app.ui.binding.InformationBinding as CellClientSuccesStoryBinding
import app.navigation.Navigation.TransitionViews
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.industry.UseCaseViewModel

class SuccessStoryCell(
    view: View,
    clickListener: (Any, TransitionViews) -> Unit
) : ScaledClickHolder(view, clickListener) {

  private val binding: CellClientSuccesStoryBinding = CellClientSuccesStoryBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is UseCaseViewModel) {
      binding.clientLabel.text = item.title
      binding.newsTitleTextView.text = item.summary
      binding.secondInformation.text = item.detail
      binding.informationView.text = item.tag

      // Sector names are cleared and the industry line hidden on every matching bind, so this card
      // never shows either, even if those views held values earlier.
      binding.multiSectorView.sectorNames = null
      binding.industryTextView.visibility = View.GONE
    }
  }

  override fun transitionViews(): TransitionViews {
    return TransitionViews(null, binding.clientLabel, itemView)
  }

  companion object Factory {
    fun create(
        parent: ViewGroup, clickListener: (Any, TransitionViews) -> Unit
    ): SuccessStoryCell {
      val layoutInflater = LayoutInflater.from(parent.context)
      // With attachToRoot false the view takes the parent's layout params, while RecyclerView does
      // the attaching itself.
      val view = layoutInflater.inflate(R.layout.cell_client_succes_story, parent, false)
      return SuccessStoryCell(view, clickListener)
    }
  }
}
