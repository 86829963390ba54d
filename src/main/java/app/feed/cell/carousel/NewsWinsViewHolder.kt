/*
 * Binds a WinItem into a win cell. The title goes to the client name, the subtitle to the
 * description, the detail to the sector acronym and the points to the win amount view. Clicks are
 * delegated through DelegatedClickHolder to the optional NewsListener.
 */
package app.feed.cell.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.ui.binding.WinAmountBinding2 as CellNewsWinsBinding
import app.screens.main.news2.NewsListener
import app.navigation.Navigation.TransitionViews
import app.ui.holder.DelegatedClickHolder
import app.ui.win.model.AbstractViewModel
import app.feed.section.WinItem

class NewsWinsViewHolder(view: View, listener: NewsListener?) : DelegatedClickHolder(view, listener) {

    private val binding = CellNewsWinsBinding.bind(view)

    override fun bind(item: AbstractViewModel) {
        super.bind(item)

        (item as? WinItem)?.run {
            binding.clientName.text = title
            binding.describeTextView.text = subtitle
            binding.sectorAcronym.text = detail
            binding.winAmount.setText(points)
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup, listener: NewsListener?
        ) = NewsWinsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_news_wins, parent, false),
            listener
        )
    }

    /**
     * The transition has no image view; only the client name and the whole cell are passed.
     */
    override fun transitionViews()= TransitionViews(null, binding.clientName, itemView)
}
