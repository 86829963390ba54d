/*
 * Shows a placeholder cell with only a title. create inflates the no-interview layout, and bind
 * sets the text when the item is a NoInterviewItem. The holder extends BaseItemHolder and takes no
 * click listener, so create needs only the parent.
 */
package app.feed.cells.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.topic.items.NoInterviewItem
import app.ui.binding.SingleTextBinding2 as CellCoverNoInterviewBinding
import app.ui.holder.BaseItemHolder
import app.ui.win.model.AbstractViewModel

class NoInterviewViewHolder(view: View) : BaseItemHolder(view) {
  private val binding = CellCoverNoInterviewBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is NoInterviewItem) {
      binding.newsTitleTextView.text = item.title
    }
  }

  companion object {
    fun create(parent: ViewGroup) =
      NoInterviewViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.cell_cover_no_interview, parent, false)
      )
  }
}
