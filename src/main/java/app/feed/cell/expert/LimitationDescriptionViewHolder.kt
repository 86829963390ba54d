/*
 * Shows a single line of text built from a RangeViewModel's bounds in the
 * cell_limitation_description layout, with no click handling.
 */
package app.feed.cell.expert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.ui.binding.TextOnlyBinding as CellLimitationDescriptionBinding
import app.ui.holder.BaseItemHolder
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.entity.RangeViewModel

internal class LimitationDescriptionViewHolder(
    itemView: View
) : BaseItemHolder(itemView) {
    private val binding = CellLimitationDescriptionBinding.bind(itemView)

    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        (item as? RangeViewModel)?.let {
            // The format string want_to_see_more gets max as its first argument and min as its
            // second, so the placeholders in the resource must follow that order. Items that are
            // not a RangeViewModel leave the text unchanged.
            binding.newsTitleTextView.text = itemView.context.getString(
                R.string.want_to_see_more,
                it.max,
                it.min
            )
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): LimitationDescriptionViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_limitation_description, parent, false)
            return LimitationDescriptionViewHolder(view)
        }
    }
}
