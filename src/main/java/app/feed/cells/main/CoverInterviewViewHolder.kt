/*
 * Shows a cover interview cell in a list. The companion create inflates the layout and wraps it in
 * this holder. bind fills the title, subtitle and image from a CoverInterviewItem, and
 * transitionViews hands the image, title and root to the click listener kept by ScaledClickHolder.
 * Items of any other type leave these views as they were after the base bind.
 */
package app.feed.cells.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.navigation.Navigation.TransitionViews as Transitions
import app.topic.items.CoverInterviewItem
import app.ui.binding.ItemImageBinding as CellCoverInterviewBinding
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel

class CoverInterviewViewHolder(view: View, clickListener: (Any, Transitions) -> Unit) :
  ScaledClickHolder(view, clickListener) {
  /**
   * The binding is made once per holder, and the same views are reused each time bind runs for a
   * new item.
   */
  private val binding = CellCoverInterviewBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is CoverInterviewItem) {
      binding.interviewTitleTextView.text = item.title
      binding.subtitleTextView.text = item.date
      binding.image.animated = true
      binding.image.imageUrl = item.author
    }
  }

  override fun transitionViews(): Transitions = Transitions(binding.image, binding.interviewTitleTextView, binding.root)

  companion object {
    fun create(parent: ViewGroup, clickListener: (Any, Transitions) -> Unit) =
      CoverInterviewViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.cell_cover_interview, parent, false),
        clickListener
      )
  }
}
