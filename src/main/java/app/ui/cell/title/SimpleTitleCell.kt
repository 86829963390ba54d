/*
 * A title cell whose text, size and background color all come from a TextSizeItem. Each bind sets
 * all three, and create inflates the simple title layout.
 */
package app.ui.cell.title

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.R
import app.feed.item.TextSizeItem
import app.ui.binding.CardTitleBinding as CellSimpleTitleBinding
import app.ui.holder.BaseItemHolder
import app.ui.win.model.AbstractViewModel

class SimpleTitleCell(view: View) : BaseItemHolder(view) {

  private val binding = CellSimpleTitleBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is TextSizeItem) {
      binding.title.text = item.text
      // COMPLEX_UNIT_PX reads textSize as raw pixels, so 48f is 48 px on any screen density and
      // ignores the user's font scale.
      binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.textSize)
      // colorRes is a resource id, turned into a color with the item view's context.
      binding.title.setBackgroundColor(ContextCompat.getColor(itemView.context, item.colorRes))
    }
  }

  companion object {
    fun create(parent: ViewGroup): SimpleTitleCell {
      return SimpleTitleCell(
        LayoutInflater.from(parent.context)
          .inflate(R.layout.cell_simple_title, parent, false)
      )
    }
  }
}
