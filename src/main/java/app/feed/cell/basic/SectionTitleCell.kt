/*
 * Renders a section header from a HeaderItem, applying its font resource, title text and gravity,
 * and makes the header stretch across every column when it sits in a staggered grid.
 */
package app.feed.cell.basic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.main.R
import app.ui.binding.SingleTextBinding as CellSectionTitleBinding
import app.ui.holder.BaseItemHolder
import app.ui.win.model.AbstractViewModel
import app.feed.item.HeaderItem

class SectionTitleCell(
    view: View
) : BaseItemHolder(view) {

  private val binding: CellSectionTitleBinding = CellSectionTitleBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is HeaderItem) {
      val typeface = ResourcesCompat.getFont(itemView.context, item.styleRes)
      binding.newsTitleTextView.typeface = typeface
      binding.newsTitleTextView.text = item.title
      binding.newsTitleTextView.gravity = item.gravity

      // The check keeps the cast safe when the item view's params come from another layout
      // manager; setting isFullSpan on the existing params makes the header take a whole row
      // instead of one column.
      if (itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
        val layout = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        layout.isFullSpan = true
      }
    }
  }

  companion object Factory {
    fun create(parent: ViewGroup): SectionTitleCell {
      val layoutInflater = LayoutInflater.from(parent.context)
      val view = layoutInflater.inflate(R.layout.cell_section_title, parent, false)

      return SectionTitleCell(view)
    }
  }
}
