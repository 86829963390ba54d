/*
 * Maps each carousel element to a cell holder. getItemViewType picks a code from the element's
 * runtime type, and onCreateViewHolder turns that code into the matching holder, passing along the
 * current NewsListener.
 */
package app.news.cells.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.cell.carousel.HotTopicCell
import app.feed.cell.carousel.SaveTheDateCompactViewHolder
import app.feed.cell.carousel.ShowAllCarouselViewHolder
import app.feed.cell.carousel.SmallNewsViewHolder
import app.feed.section.ArticleItem
import app.feed.section.CountedItem
import app.feed.section.LocatedNewsItem
import app.feed.section.TopicItem
import app.screens.main.news2.NewsListener
import f.c.a.i.list.BaseListAdapter
import app.ui.win.model.AbstractViewModel

class CarouselAdapter : BaseListAdapter() {

  private var listener: NewsListener? = null

  /**
   * Holders read the listener only when they are created, so a change reaches only holders created
   * afterwards.
   */
  fun setListener(listener: NewsListener?) {
    this.listener = listener
  }

  // View types: 100 date, 200 small news, 300 hot topic, 400 show all
  override fun getItemViewType(position: Int) = when (items[position] as AbstractViewModel) {
    is LocatedNewsItem -> 100
    is ArticleItem -> 200
    is TopicItem -> 300
    is CountedItem -> 400
    else -> super.getItemViewType(position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    when (viewType) {
      100 -> SaveTheDateCompactViewHolder.create(parent, listener)
      200 -> SmallNewsViewHolder.create(parent, listener)
      300 -> HotTopicCell.create(parent, listener)
      400 -> ShowAllCarouselViewHolder.create(parent, listener)
      else -> EmptyViewHolder(parent, View(parent.context))
    }

  class EmptyViewHolder(parent: ViewGroup, view: View) : RecyclerView.ViewHolder(view)
}
