/*
 * Opens the "show more" list for a news topic folder. `download` reloads the held news from
 * `component.localStore` by folder id, and `open` reads that news as a `NewsTopic` to launch
 * `ShowMoreNewsActivity`.
 */
package app.navigation.news

import android.content.Context
import app.navigation.Navigation
import app.navigation.NewsItem
import com.capgemini.oscar.api.models.news.NewsTopic
import com.capgemini.oscar.api.models.news.SectionType
import com.capgemini.oscar.screens.main.sso.news.show_more.ShowMoreNewsActivity

class NewsTopicNavigation(
    val newsClick: NewsItem
) : Navigation() {

    /**
     * Fixes the section type to `TOPIC_FOLDER`, which `open` forwards to the screen.
     */
    constructor(news: NewsTopic) : this(
        newsClick = NewsItem(news, SectionType.TOPIC_FOLDER)
    )

    override suspend fun download(loadingListener: LoadingListener?): Navigation {
        loadingListener?.onLoadingChanged(true)
        downloadNewsTopic()
        loadingListener?.onLoadingChanged(false)
        return this
    }

    override suspend fun open(
        context: Context,
        transition: TransitionViews?,
        loadingListener: LoadingListener?
    ) {
        (newsClick.news as NewsTopic).apply {
            // A `null` `topicTitle` is sent as an empty title, and no sectors are passed.
            launch(
                context,
                ShowMoreNewsActivity.createIntent(
                    context,
                    title = topicTitle ?: "",
                    folderId = folderId,
                    sectionType = newsClick.sectionType,
                    sectors = null
                ),
                transition
            )
        }
    }

    /**
     * Also called by `download`, which wraps it in loading on/off notifications.
     */
    suspend fun downloadNewsTopic(): Navigation {
        val cr = component.localStore
        // Replaces the shared `newsClick.news` in place, so later reads see the loaded folder; a
        // `null` `folderId` is looked up as `-1`.
        newsClick.news =
            cr.loadContentFolder(((newsClick.news as NewsTopic).folderId ?: -1L))
        return this
    }
}
