/*
 * Fills an interview card from an InterviewItem, setting the title and description text and
 * loading the image from the item's byline through setImageUrl; clicks go to an optional
 * NewsListener via DelegatedClickHolder.
 */
package app.feed.cell.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.main.R
import app.ui.binding.ImageGuideBinding as CellNewsInterviewBinding
import app.screens.main.news2.NewsListener
import app.navigation.Navigation.TransitionViews
import app.ui.holder.DelegatedClickHolder
import app.ui.win.model.AbstractViewModel
import app.feed.section.InterviewItem

class InterviewCell(
    view: View,
    listener: NewsListener?
) : DelegatedClickHolder(view, listener) {

  private val binding: CellNewsInterviewBinding = CellNewsInterviewBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is InterviewItem) {
      binding.interviewTitle.text = item.title
      binding.description.text = item.subtitle
      binding.image.setImageUrl(item.byline)
    }
  }

  /**
   * Both view slots before the item view are null, so only the whole card is passed along for the
   * transition.
   */
  override fun transitionViews(): TransitionViews {
    return TransitionViews(null, null, itemView)
  }

  companion object Factory {
    fun create(parent: ViewGroup, listener: NewsListener?): InterviewCell {
      val layoutInflater = LayoutInflater.from(parent.context)
      val view = layoutInflater.inflate(R.layout.cell_news_interview, parent, false)

      return InterviewCell(view, listener)
    }
  }
}
