/*
 * A two-line text cell for an AlignedTextItem. The title and subtitle both go through
 * setTextWithGravity, so they always share the item's gravity. Only the title size comes from the
 * item; the subtitle keeps the size from the layout.
 */
package app.ui.cell.title

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.R
import app.feed.item.AlignedTextItem
import app.ui.binding.ListItemPairBinding as CellTitleWithDescriptionBinding
import app.ui.bindings.ViewUtils
import app.ui.holder.BaseItemHolder
import app.ui.win.model.AbstractViewModel

class TitleWithDescriptionCell(view: View) : BaseItemHolder(view) {

  private val binding = CellTitleWithDescriptionBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is AlignedTextItem) {
      setTextWithGravity(binding.newsTitleTextView, item.title, item.gravity)
      // The textSize property takes scaled sp units, unlike the pixel size used by
      // SimpleTitleCell.
      binding.newsTitleTextView.textSize = item.textSize
      setTextWithGravity(binding.subtitleTextView, item.subtitle, item.gravity)
    }
  }

  /**
   * Sets the text through ViewUtils, then the gravity, so both values come from this one call for
   * each view.
   */
  fun setTextWithGravity(view: AppCompatTextView, text: String?, gravity: Int) {
    ViewUtils.setText(view, text)
    view.gravity = gravity
  }

  companion object {
    fun create(parent: ViewGroup): TitleWithDescriptionCell {
      return TitleWithDescriptionCell(
        LayoutInflater.from(parent.context)
          .inflate(R.layout.cell_title_with_description, parent, false)
      )
    }
  }
}
