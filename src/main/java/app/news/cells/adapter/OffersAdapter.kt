/*
 * Every row, whatever its view type, is a NewsWinsViewHolder built with the listener held at
 * creation time, so setListener affects only rows created after it.
 */
package app.news.cells.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.cell.carousel.NewsWinsViewHolder
import app.screens.main.news2.NewsListener
import f.c.a.i.list.BaseListAdapter

class OffersAdapter : BaseListAdapter() {
  private var listener: NewsListener? = null

  fun setListener(listener: NewsListener?) {
    this.listener = listener
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    NewsWinsViewHolder.create(parent, listener)
}
