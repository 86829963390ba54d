/*
 * Changes the news adapter so that located items use a save-the-date style row in the ticker list.
 * LocatedNewsItem reuses the INTERVIEW code. Because this class maps that code to
 * SaveTheDateViewHolder, InterviewItem rows are also built as SaveTheDateViewHolder here. All
 * other types fall through to NewsAdapter.
 */
package app.screens.main.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.cell.carousel.SaveTheDateViewHolder
import app.feed.section.LocatedNewsItem

class TickerNewsAdapter : NewsAdapter() {

  override fun getItemViewType(position: Int) : Int {
    return when(items[position]) {
      is LocatedNewsItem -> ViewType.INTERVIEW
      else -> super.getItemViewType(position)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      ViewType.INTERVIEW -> SaveTheDateViewHolder.create(parent, listener)
      else -> {
        super.onCreateViewHolder(parent, viewType)
      }
    }
  }
}
