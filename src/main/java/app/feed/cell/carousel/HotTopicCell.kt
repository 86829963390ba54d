/*
 * Binds a TopicItem into a card with a title and a count line, with clicks delegated to an
 * optional NewsListener through DelegatedClickHolder; the factory inflates the layout and passes
 * the listener on.
 */
package app.feed.cell.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.main.R
import app.ui.binding.TwoTitleCardBinding as CellNewsHotTopicBinding
import app.screens.main.news2.NewsListener
import app.navigation.Navigation.TransitionViews
import app.ui.bindings.ViewUtils
import app.ui.holder.DelegatedClickHolder
import app.ui.win.model.AbstractViewModel
import app.feed.section.TopicItem

class HotTopicCell(
    view: View,
    listener: NewsListener?
) : DelegatedClickHolder(view, listener) {

  private val binding: CellNewsHotTopicBinding = CellNewsHotTopicBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    // Only a TopicItem fills the views; any other item leaves the title and count from the
    // previous bind.
    if (item is TopicItem) {
      binding.newsTitleTextView.text = item.title
      ViewUtils.setCountText(binding.newsCount, item.subtitle)
    }
  }

  override fun transitionViews(): TransitionViews {
    return TransitionViews(null, binding.newsTitleTextView, itemView)
  }

  companion object Factory {
    /**
     * The listener is nullable and handed to the holder unchanged, so a cell can be built without
     * one.
     */
    fun create(parent: ViewGroup, listener: NewsListener?): HotTopicCell {
      val layoutInflater = LayoutInflater.from(parent.context)
      val view = layoutInflater.inflate(R.layout.cell_news_hot_topic, parent, false)

      return HotTopicCell(view, listener)
    }
  }
}
