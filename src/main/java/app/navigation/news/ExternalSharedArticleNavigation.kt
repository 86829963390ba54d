/*
 * Opens a shared external article in `WebSharedNewsActivity`. `download` returns itself unchanged,
 * and `open` logs the article by id, then launches the screen with that same id.
 */
package app.navigation.news

import android.content.Context
import app.navigation.Navigation
import app.navigation.NewsItem
import com.capgemini.oscar.api.models.news.ExternalSharedArticle
import com.capgemini.oscar.screens.news.external.WebSharedNewsActivity

class ExternalSharedArticleNavigation(
    private val newsClick: NewsItem
) : Navigation() {

    constructor(
        externalNews: ExternalSharedArticle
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
        (newsClick.news as? ExternalSharedArticle)?.apply {
            // Runs only when the held news is an `ExternalSharedArticle`; otherwise `open` starts
            // nothing.
            entryPoint.logger.saveExternalArticle(id, this)
            launch(context, WebSharedNewsActivity.createIntent(context, id), transition)
        }
    }
}
