/*
 * Binds an ArticleItem into a news cell with an icon, a hero image, a title, an optional
 * description and category, and a sector line. DelegatedClickHolder receives the listener and gets
 * the title, hero image and cell as transition views. A tap dims the cell at once, and bind sets
 * the opacity again from the item each time.
 */
package app.feed.cell.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feed.section.ArticleItem
import app.navigation.Navigation
import app.screens.main.news2.NewsListener
import app.ui.binding.NewsDetailBinding as CellNewsSimpleBinding
import app.ui.bindings.setTextOrGone
import app.ui.holder.DelegatedClickHolder
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R

class SimpleNewsViewHolder(view: View, listener: NewsListener?)
    : DelegatedClickHolder(view, listener) {

    private val binding = CellNewsSimpleBinding.bind(view)

    init {
        // This click handler calls the base onClick and then sets content alpha to 0.5, the same
        // value bind uses for highlighted items, so the cell shows that look without waiting for a
        // rebind.
        itemView.setOnClickListener {
            super.onClick()
            binding.content.alpha = .5f
        }
    }

    override fun transitionViews(): Navigation.TransitionViews {
        return Navigation.TransitionViews(labelView = binding.newsTitleTextView,
                imageView = binding.heroImage,
                cellView = itemView)
    }

    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        // If the item is not an ArticleItem, all views keep what an earlier bind put there.
        val newsItem = item as? ArticleItem ?: return
        binding.apply {
            iconView.setImageResource(newsItem.newsType.icon)
            heroImage.setImageUrl(newsItem.subtitle)
            newsTitleTextView.text = newsItem.title
            newsDescriptionTextView.setTextOrGone(newsItem.source)
            sectorView.sectorNames = newsItem.date
            newsCategory.setTextOrGone(newsItem.badge)

            // Full opacity is restored for items that are not highlighted, which clears any
            // dimming a recycled holder carries over from a tap or a previous item.
            content.alpha = if (newsItem.highlighted) .5f else 1f
            // GONE rather than INVISIBLE, so the icon takes no space when the item is not
            // featured.
            newNewsIcon.visibility = if (newsItem.featured) View.VISIBLE else View.GONE
        }
    }

    companion object Factory {

        fun create(parent: ViewGroup, listener: NewsListener?) =
                SimpleNewsViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.cell_news_simple, parent, false),
                        listener
                )

    }

}
