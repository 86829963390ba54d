/*
 * Binds a news-feed row for one topic from an ExtendedRankedItem: a hashtag title, a count label
 * and a subscribe toggle. The whole row and the toggle get separate click listeners. The row
 * listener reads the holder's current item when tapped, so it follows rebinds. The toggle listener
 * is created anew on each bind with the item bound at that moment. Both services are looked up
 * lazily through a Hilt entry point on the application context, and only the click handlers use
 * them.
 */
package app.feed.cell.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.NewsAnalytics
import app.di.feature.ProfileComponent
import app.favorite.folder2.BottomSheetManager
import app.feed.section.ExtendedRankedItem
import app.screens.main.news2.NewsListener
import app.ui.binding.NewsItemBinding2 as CellNewsTopicSectionTitleBinding
import app.ui.bindings.click
import app.ui.bindings.setDrawableAndText
import app.ui.holder.BaseItemHolder
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.news.NewsTopic
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SectionNewsTopicTitleViewHolder(view: View, private val listener: NewsListener?) : BaseItemHolder(view) {

    private val binding = CellNewsTopicSectionTitleBinding.bind(view)

    /**
     * Resolved on first access, so creating or binding the holder does no dependency lookup; the
     * analytics property below works the same way.
     */
    private val presenter: BottomSheetManager by lazy {
        dagger.hilt.android.EntryPointAccessors.fromApplication(view.context.applicationContext, ProfileComponent::class.java).profileService
    }
    private val repository: NewsAnalytics by lazy {
        dagger.hilt.android.EntryPointAccessors.fromApplication(view.context.applicationContext, ProfileComponent::class.java).profileRepository
    }

    init {
        // Attached once rather than in bind, because the listener reads holder.item at tap time
        // and so always acts on whatever item is currently bound.
        itemView.setOnClickListener(TopicItemClickListener(this))
    }

    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        // Items of any other type leave the views unchanged, so a recycled holder can keep showing
        // its previous item.
        val newsItem = item as? ExtendedRankedItem ?: return
        binding.apply {
            newLabel.textCount = newsItem.extra
            // Replaced on every bind so the toggle works on the item bound now and not on one a
            // recycled holder showed before.
            favoriteButton.setOnClickListener(
                    TopicTitleClickListener(this@SectionNewsTopicTitleViewHolder, item)
            )
            titleTextView.setDrawableAndText(R.drawable.ic_hashtag_24dp, newsItem.title)
            // The subscribed state comes from the item's promoted flag, and update is called on
            // the button after it is set.
            favoriteButton.isSubscribed(newsItem.promoted)
            favoriteButton.update()
        }
    }

    private class TopicTitleClickListener(private val holder: SectionNewsTopicTitleViewHolder, private val item: AbstractViewModel) : View.OnClickListener {
        override fun onClick(v: View) {
            // Runs in a coroutine that is not tied to the view's lifecycle; a null timestamp
            // becomes -1L in the NewsTopic, and the callback passes its result to isSubscribed on
            // the button.
            GlobalScope.launch {
                holder.presenter.onFavoriteClicked(
                        NewsTopic((item as ExtendedRankedItem).timestamp ?: -1L, (item as ExtendedRankedItem).label ?: "")
                ) {
                    holder.binding.favoriteButton.isSubscribed(it)
                }
            }
        }
    }

    private class TopicItemClickListener(private val holder: SectionNewsTopicTitleViewHolder) : View.OnClickListener {
        override fun onClick(v: View) {
            // A tap while a non-topic item is bound does nothing.
            val newsItem = holder.item as? ExtendedRankedItem ?: return
            v.click {
                // The analytics event is recorded before the listener is told, and the listener
                // may be null.
                holder.repository.trackTopicFolderClick(newsItem.title, newsItem.label)
                holder.listener?.onItemSelected(newsItem)
            }

        }
    }

    companion object Factory {
        /**
         * Inflates with attachToRoot false, leaving the parent to add the row itself.
         */
        fun create(parent: ViewGroup, listener: NewsListener?): SectionNewsTopicTitleViewHolder {
            val layout = R.layout.cell_news_topic_section_title
            return SectionNewsTopicTitleViewHolder(
                    LayoutInflater.from(parent.context).inflate(layout, parent, false),
                    listener
            )
        }
    }
}
