/*
 * Binds a LocatedNewsItem into the full save-the-date cell. The caption is used as the image URL,
 * and the title, location and a date label from subtitle and author are filled in. Clicks go to
 * the optional NewsListener through DelegatedClickHolder.
 */
package app.feed.cell.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.ui.binding.SaveTheDateBinding as CellNewsSaveTheDateBinding
import app.screens.main.news2.NewsListener
import app.navigation.Navigation.TransitionViews
import app.ui.holder.DelegatedClickHolder
import app.ui.win.model.AbstractViewModel
import app.feed.section.LocatedNewsItem

class SaveTheDateViewHolder(
    view: View,
    listener: NewsListener?
) : DelegatedClickHolder(view, listener) {

    private val binding = CellNewsSaveTheDateBinding.bind(view)

    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        (item as? LocatedNewsItem)?.run {
            binding.image.imageUrl = caption
            binding.newsTitleTextView.text = title
            binding.locationTextView.text = location
            binding.label.setDates(subtitle, author)
        }
    }


    companion object Factory {
        fun create(
            parent: ViewGroup, listener: NewsListener?
        ) = SaveTheDateViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_news_save_the_date, parent, false),
            listener
        )
    }

    /**
     * The layout has an image, but the transition passes null for it and uses the title and the
     * whole cell.
     */
    override fun transitionViews() = TransitionViews(null, binding.newsTitleTextView, itemView)
}
