/*
 * Binds an ArticleItem into a compact news cell with an icon, an image, a title, a sector line and
 * an optional category. The listener goes to DelegatedClickHolder, which gets the title, image and
 * cell as transition views. A tap dims the cell at once, while bind sets opacity, badge visibility
 * and title line count from each item.
 */
package app.feed.cell.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feed.section.ArticleItem
import app.navigation.Navigation
import app.screens.main.news2.NewsListener
import app.ui.binding.NewsItemBinding as CellNewsSmallBinding
import app.ui.bindings.setTextOrGone
import app.ui.holder.DelegatedClickHolder
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R

class SmallNewsViewHolder(view: View, listener: NewsListener?)
    : DelegatedClickHolder(view, listener) {

    private val binding = CellNewsSmallBinding.bind(view)

    init {
        // Calls the base onClick, then dims the content to 0.5, the value bind also uses for
        // highlighted items.
        itemView.setOnClickListener {
            super.onClick()
            binding.content.alpha = .5f
        }
    }

    override fun transitionViews(): Navigation.TransitionViews {
        return Navigation.TransitionViews(labelView = binding.newsTitleTextView,
                imageView = binding.image,
                cellView = itemView)
    }

    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        // Items of any other type leave the previous content in place.
        val newsItem = item as? ArticleItem ?: return
        binding.apply {

            icon.setImageResource(newsItem.newsType.icon)
            image.setImageUrl(newsItem.subtitle)
            newsTitleTextView.text = newsItem.title
            sectorView.sectorNames = newsItem.date
            newsCategory.setTextOrGone(newsItem.badge)

            // With no date text the title gets three lines instead of two, so a null or empty date
            // gives 3 and any other date gives 2.
            newsTitleTextView.maxLines = if (newsItem.date.isNullOrEmpty()) 3 else 2
            // Opacity is set on every bind, so dimming from a tap or an earlier item is undone
            // when the new item is not highlighted.
            content.alpha = if (newsItem.highlighted) .5f else 1f
            newNewsIcon.visibility = if (newsItem.featured) View.VISIBLE else View.GONE
        }
    }

    companion object Factory {

        fun create(parent: ViewGroup, listener: NewsListener?) =
                SmallNewsViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.cell_news_small, parent, false),
                        listener
                )

    }

}
