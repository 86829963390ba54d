/*
 * Binds a UseCaseViewModel into the cell_industry_use_case layout, showing title, detail and
 * summary as text, with colours and icon taken from the item's type. Taps go through
 * ScaledClickHolder with the icon, the title and the whole cell as transition views. The Factory
 * inflates the layout and builds the holder.
 */
package app.feed.cell.misc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.R
import app.navigation.Navigation
import app.ui.binding.InformationBinding2 as CellIndustryUseCaseBinding
import app.ui.bindings.bindText
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.industry.UseCaseViewModel

internal class IndustryUseCaseViewHolder(
    itemView: View,
    clickListener: (Any, Navigation.TransitionViews) -> Unit
) : ScaledClickHolder(itemView, clickListener) {
    private val binding = CellIndustryUseCaseBinding.bind(itemView)
    override fun transitionViews()
            : Navigation.TransitionViews = run {
        Navigation.TransitionViews(binding.iconImage, binding.titleTextView, itemView)
    }


    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        (item as? UseCaseViewModel)?.let { imi ->
            binding.titleTextView.text = imi.title
            binding.informationView.text = imi.detail
            binding.descriptionTextView.bindText(imi.summary)

            // The use case type decides the colours and the icon of the cell
            val baseColor = ContextCompat.getColor(itemView.context, imi.type.textColor)
            // One colour from type.textColor is applied to the title, the information view and the
            // description alike, so all three stay matched. Only the overlay uses
            // type.backgroundColor.
            binding.titleTextView.setTextColor(baseColor)
            binding.informationView.color = baseColor
            binding.descriptionTextView.setTextColor(baseColor)
            binding.overlayView.setBackgroundColor(
                ContextCompat.getColor(itemView.context, imi.type.backgroundColor)
            )
            // Colours and icon are all set on every bind, so a holder given a new use case takes
            // that type's look and keeps nothing from the previous item.
            binding.iconImage.setImageResource(imi.type.iconRes)
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: (Any, Navigation.TransitionViews) -> Unit
        ): IndustryUseCaseViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_industry_use_case, parent, false)
            return IndustryUseCaseViewHolder(view, clickListener)
        }
    }
}
