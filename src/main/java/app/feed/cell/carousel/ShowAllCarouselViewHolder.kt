/*
 * Binds a carousel cell whose only content is a label, filled from a CountedItem's count, while
 * taps go through DelegatedClickHolder with the given listener. transitionViews gives navigation
 * the label and the whole cell, with no image, to use as transition views.
 */
package app.feed.cell.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feed.section.CountedItem
import app.navigation.Navigation
import app.screens.main.news2.NewsListener
import app.ui.binding.LabelBinding as CellNewsShowAllCarouselBinding
import app.ui.holder.DelegatedClickHolder
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R

class ShowAllCarouselViewHolder(view: View, listener: NewsListener?)
    : DelegatedClickHolder(view, listener) {

    private val binding = CellNewsShowAllCarouselBinding.bind(view)

    override fun transitionViews(): Navigation.TransitionViews {
        return Navigation.TransitionViews(imageView = null,
                labelView = binding.label,
                cellView = itemView)
    }

    override fun bind(item: AbstractViewModel) {
        // For any item that is not a CountedItem the label keeps its earlier text.
        super.bind(item)
        (item as? CountedItem)?.let {
            binding.label.setText(it.count)
        }
    }

    companion object Factory {

        /**
         * The view is inflated without being attached, so the parent adds it.
         */
        fun create(parent: ViewGroup, listener: NewsListener?) =
                ShowAllCarouselViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.cell_news_show_all_carousel, parent, false),
                        listener
                )

    }
}
