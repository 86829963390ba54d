/*
 * A section title cell with a row of sector titles. When the item has a subtitle, that subtitle is
 * passed to addColorSpans as the substring to show in the golden color within the title. Otherwise
 * the title is shown plain. The sector flow is rebuilt from the item's list on every bind.
 */
package app.ui.cell.title

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.feed.item.ListItem
import app.ui.binding.SectorFlowBinding as CellShowMoreTitleBinding
import app.ui.bindings.getColorCompat
import app.ui.holder.BaseItemHolder
import app.ui.util.addColorSpans
import app.ui.win.model.AbstractViewModel

class ShowMoreTitleCell(view: View) : BaseItemHolder(view) {

  private val binding = CellShowMoreTitleBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is ListItem) {
      if (item.subtitle != null) {
        binding.title.text = item.title.addColorSpans(
          color = getColorCompat(R.color.golden, itemView.context),
          subStrings = arrayOf(item.subtitle)
        )
      } else {
        binding.title.text = item.title
      }
      // Clearing first stops titles from an earlier bind from adding up, and a null list leaves
      // the flow empty.
      binding.sectorFlow.clearTitles()
      item.items?.let { binding.sectorFlow.addSectorTitles(it) }
    }
  }

  companion object {
    fun create(parent: ViewGroup): ShowMoreTitleCell {
      return ShowMoreTitleCell(
        LayoutInflater.from(parent.context)
          .inflate(R.layout.cell_show_more_title, parent, false)
      )
    }
  }
}
