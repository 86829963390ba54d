/*
 * Fills the cover cell from a LandeVioViewModel2 and supplies the image, title and divider as the
 * views for the transition started by ScaledClickHolder's click handling. The Factory inflates
 * cell_cover_path_forward, a layout that is not named after this class.
 */
package app.feed.cell.misc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.navigation.Navigation
import app.ui.binding.ImageTextBinding2 as CellCoverLandeVioBinding
import app.ui.bindings.bindText
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.industry.LandeVioViewModel2
import app.ui.util.getQuantityStringOrZero

/**
 * Cover cell for a LandeVioViewModel2 with an animated image and a step-count call to action.
 */
internal class CoverLandeVioViewHolder(
    itemView: View,
    clickListener: (Any, Navigation.TransitionViews) -> Unit
) : ScaledClickHolder(itemView, clickListener) {
    private val binding = CellCoverLandeVioBinding.bind(itemView)
    override fun transitionViews(): Navigation.TransitionViews = run {
        Navigation.TransitionViews(
                binding.imageView, binding.landeVioTitleTextView, binding.dividerView
        )
    }
    /**
     * This cell sets the inherited scale to 1f.
     */
    override val scale = 1f


    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        (item as? LandeVioViewModel2)?.let { imi ->
            binding.landeVioTitleTextView.text = imi.title
            binding.subtitleTextView.bindText(imi.subtitle)
            // animated is set before imageUrl, so the flag is already on when the image URL is
            // assigned.
            binding.imageView.animated = true
            binding.imageView.imageUrl = imi.detail
            // The step count goes through getQuantityStringOrZero together with both the plural
            // and the plain demo_step_count resource. The resulting string becomes the
            // call-to-action text.
            itemView.context.getQuantityStringOrZero(
                R.plurals.demo_step_count, R.string.demo_step_count, imi.step
            ).let { binding.cta.text = it }
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: (Any, Navigation.TransitionViews) -> Unit
        ): CoverLandeVioViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_cover_path_forward, parent, false)
            return CoverLandeVioViewHolder(view, clickListener)
        }
    }
}
