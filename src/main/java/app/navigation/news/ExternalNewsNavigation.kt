/*
 * Opens an external news item in `WebNewsActivity`. `download` has nothing to fetch and returns
 * itself, and `open` logs the item before launching the screen with its id.
 */
package app.navigation.news

import android.content.Context
import app.navigation.Navigation
import app.navigation.NewsItem
import com.capgemini.oscar.api.models.news.ExternalNews
import com.capgemini.oscar.screens.news.external.WebNewsActivity

class ExternalNewsNavigation(
    val newsClick: NewsItem
) : Navigation() {

    /**
     * Wraps bare news with no section type.
     */
    constructor(
        externalNews: ExternalNews
    ) : this(
        newsClick = NewsItem(externalNews, null)
    )

    override suspend fun download(loadingListener: LoadingListener?): Navigation {
        return this
    }

    override suspend fun open(
        context: Context,
        transition: TransitionViews?,
        loadingListener: LoadingListener?
    ) {
        (newsClick.news as? ExternalNews)?.apply {
            // A `null` id becomes `-1`, so the logger and the screen get the same value; news of
            // any other type makes `open` do nothing.
            val cacheId = id ?: -1L
            entryPoint.logger.saveExternalNews(cacheId, this)
            launch(context, WebNewsActivity.createIntent(context, cacheId), transition)
        }
    }
}
