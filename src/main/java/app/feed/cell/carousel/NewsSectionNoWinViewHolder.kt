/*
 * Shows the cell for an EmptySectionItem and wires its value text to ask the listener for a
 * refresh. It extends BaseItemHolder rather than a click holder and defines no transition views.
 */
package app.feed.cell.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.ui.binding.StatsRowBinding as CellNewsSectionNoWinBinding
import app.screens.main.news2.NewsListener
import app.ui.holder.BaseItemHolder
import app.ui.win.model.AbstractViewModel
import app.feed.section.EmptySectionItem

class NewsSectionNoWinViewHolder(
    view: View,
    val listener: NewsListener?
) : BaseItemHolder(view) {

    private val binding = CellNewsSectionNoWinBinding.bind(view)

    override fun bind(item: AbstractViewModel) {
        super.bind(item)

        (item as? EmptySectionItem)?.run {
            // The click listener is set again on every bind of an EmptySectionItem; with a null
            // listener the tap does nothing.
            binding.valueText.setOnClickListener {
                listener?.onRefresh()
            }
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup, listener: NewsListener?
        ) = NewsSectionNoWinViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_news_section_no_win, parent, false),
            listener
        )
    }
}
