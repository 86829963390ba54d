/*
 * Binds an ArticleItem into a news-topic cell. The item's subtitle goes to the image URL and its
 * title to the title view, and its badge is set on the category view. Its date fills the sector
 * view and also sets how many lines the title may use. Taps go through the click listener handed
 * to the ScaledClickHolder base. The content is dimmed to half opacity on a tap, and also for
 * highlighted items.
 */
package app.feed.cell.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.ui.binding.NewsItemBinding as CellNewsDetailNewsTopicBinding
import app.navigation.Navigation.TransitionViews
import app.ui.bindings.ViewUtils
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel
import app.feed.section.ArticleItem

class NewsDetailTopicViewHolder(
    view: View,
    clickListener: (Any, TransitionViews) -> Unit
) : ScaledClickHolder(view, clickListener) {

    private val binding = CellNewsDetailNewsTopicBinding.bind(view)

    /**
     * A tap dims the content at once; bind sets alpha again, so a reused cell is dimmed only if
     * its new item is highlighted.
     */
    init {
        itemView.setOnClickListener {
            notifyClick()
            binding.content.alpha = 0.5f
        }
    }


    override fun bind(item: AbstractViewModel) {
        super.bind(item)

        (item as? ArticleItem)?.run {
            binding.image.imageUrl = subtitle
            binding.newsTitleTextView.text = title

            binding.sectorView.sectorNames = date
            ViewUtils.setBadge(binding.newsCategory, badge)

            // A null or empty date gives the title 3 lines; any date text limits it to 2.
            if (date.isNullOrEmpty()) {
                binding.newsTitleTextView.maxLines = 3
            } else {
                binding.newsTitleTextView.maxLines = 2
            }
            binding.content.alpha = if (highlighted) 0.5f else 1.0f
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: (Any, TransitionViews) -> Unit
        ) = NewsDetailTopicViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_news_detail_news_topic, parent, false),
            clickListener
        )
    }

    override fun transitionViews() = TransitionViews(binding.image, binding.newsTitleTextView, itemView)
}
