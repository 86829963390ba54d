/*
 * A selectable sector cell on the onboarding screen with a scaling click holder. bind copies the
 * title, tag name, main and active flags into the views and uses the item's scale as the card's
 * opacity. It then picks the container background and the title font from the highlighted and
 * selected flags together. Each bind sets every one of these properties, so a reused cell never
 * keeps the look of an earlier item.
 */
package app.ui.cell.onboarding

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.R
import app.navigation.Navigation.TransitionViews
import app.sector.items.SectorCellViewModel
import app.ui.binding.SectorCardBinding as CellOnBoardingSectorBinding
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel

class OnboardingSectorCell(
  view: View,
  onClick: (Any, TransitionViews) -> Unit
) : ScaledClickHolder(view, onClick) {

  private val binding = CellOnBoardingSectorBinding.bind(view)

  override fun bind(item: AbstractViewModel) {
    super.bind(item)
    if (item is SectorCellViewModel) {
      binding.sectorTextView.text = item.title
      // A null subtitle becomes an empty tag name rather than leaving the old one.
      binding.sectorTag.tagName = item.subtitle.orEmpty()
      binding.sectorTag.setMainSector(item.isMain)
      binding.sectorTag.setActive(item.selected)
      // The scale value is applied as alpha, so a scale of 0.5 draws the card half transparent and
      // 0 hides it.
      binding.cardView.alpha = item.scale

      // Highlighted active sectors get the selected background and another font
      val typeface: Typeface?
      if (item.highlighted && item.selected) {
        binding.container.setBackgroundResource(R.drawable.sector_background_selected)
        typeface = ResourcesCompat.getFont(itemView.context, R.font.medium)
      } else {
        // Every other combination, including highlighted but not selected, resets to a transparent
        // background and the regular font.
        binding.container.setBackgroundResource(android.R.color.transparent)
        typeface = ResourcesCompat.getFont(itemView.context, R.font.regular)
      }
      // Both branches assign typeface, so it is always set before this call.
      binding.sectorTextView.setTypeface(typeface)
    }
  }

  override fun transitionViews(): TransitionViews = TransitionViews(
    null,
    binding.sectorTextView,
    itemView
  )

  companion object {
    fun create(parent: ViewGroup, onClick: (Any, TransitionViews) -> Unit): OnboardingSectorCell {
      val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.cell_on_boarding_sector, parent, false)
      return OnboardingSectorCell(view, onClick)
    }
  }
}
