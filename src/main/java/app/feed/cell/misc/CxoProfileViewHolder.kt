/*
 * Binds a CxOProfileViewModel2 into the cell_cxo_profile card, showing title and acronym and
 * colouring the card from two fixed colours. The visible flag picks which colour is the background
 * and which is the acronym text, through setColors. The highlighted flag shows or hides the
 * interview card. Its transition has no image, only the title label and the whole cell.
 */
package app.feed.cell.misc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.R
import app.navigation.Navigation
import app.ui.binding.ListItemCardBinding as CellCxoProfileBinding
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.industry.CxOProfileViewModel2

internal class CxoProfileViewHolder(
    itemView: View,
    clickListener: (Any, Navigation.TransitionViews) -> Unit
) : ScaledClickHolder(itemView, clickListener) {
    private val binding = CellCxoProfileBinding.bind(itemView)
    override fun transitionViews()
            : Navigation.TransitionViews = run {
        Navigation.TransitionViews(null, binding.titleTextView, itemView)
    }


    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        (item as? CxOProfileViewModel2)?.let {
            binding.titleTextView.text = it.title
            binding.acronymTextView.text = it.acronym

            val backgroundColor = ContextCompat.getColor(itemView.context, R.color.secondary_blue)
            val textColor = ContextCompat.getColor(itemView.context, R.color.text_blue)

            // The two colours swap roles depending on the item's state
            if (it.visible) {
                // When visible is true the card gets a secondary_blue background with a text_blue
                // acronym. When it is false it gets a text_blue background with a secondary_blue
                // acronym.
                setColors(backgroundColor, textColor)
            } else {
                setColors(textColor, backgroundColor)
            }

            // Visibility is set in both branches, so a holder bound to a new item does not keep
            // the interview card state of the previous one.
            if (it.highlighted) {
                binding.cardInterview.visibility = View.VISIBLE
            } else {
                binding.cardInterview.visibility = View.GONE
            }
        }
    }

    private fun setColors(backgroundColor: Int, textColor: Int) {
        binding.run {
            // Only the root background and the acronym text colour change here; the title keeps
            // the colour from its layout.
            root.setBackgroundColor(backgroundColor)
            acronymTextView.setTextColor(textColor)
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: (Any, Navigation.TransitionViews) -> Unit
        ): CxoProfileViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_cxo_profile, parent, false)
            return CxoProfileViewHolder(view, clickListener)
        }
    }
}
