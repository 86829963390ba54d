/*
 * Shows a DatedItem as a promoted-news cell, with its title and a line built from the
 * offer_valid_until string. Clicks are handled by the DelegatedClickHolder base with the optional
 * NewsListener.
 */
package app.feed.cell.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.ui.binding.GuidelinesBinding as CellNewsPromotedBinding
import app.screens.main.news2.NewsListener
import app.navigation.Navigation.TransitionViews
import app.ui.holder.DelegatedClickHolder
import app.ui.win.model.AbstractViewModel
import app.feed.section.DatedItem

class NewsPromotedViewHolder(view: View, listener: NewsListener?) : DelegatedClickHolder(view, listener) {

    private val binding = CellNewsPromotedBinding.bind(view)

    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        (item as? DatedItem)?.run {
            binding.newsTitleTextView.text = title
            // The date is passed as a format argument, so where it appears in the sentence is
            // decided by the string resource.
            binding.infoTextView.text = itemView.context.getString(R.string.offer_valid_until, date)
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup, listener: NewsListener?
        ) = NewsPromotedViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_news_promoted, parent, false),
            listener
        )
    }

    override fun transitionViews()= TransitionViews(null, binding.newsTitleTextView, itemView)
}
