/*
 * Navigation target for one news item. download reloads the item's News from the preference store
 * by id, between loading-on and loading-off callbacks. open logs that News and launches
 * SimpleNewsActivity with its id and section type.
 */
package app.navigation.news

import android.content.Context
import app.navigation.Navigation
import app.navigation.NewsItem
import com.capgemini.oscar.api.models.news.News
import com.capgemini.oscar.api.models.news.SectionType
import com.capgemini.oscar.screens.news.simple.SimpleNewsActivity

class SimpleNewsNavigation(val newsClick: NewsItem) : Navigation() {

    /**
     * Wraps a bare News using the FROM_THE_TRENCHES section type.
     */
    constructor(news: News) : this(NewsItem(news, SectionType.FROM_THE_TRENCHES))

    override suspend fun download(listener: Navigation.LoadingListener?): Navigation {
        listener?.onLoadingChanged(true)
        downloadNews()
        listener?.onLoadingChanged(false)
        return this
    }

    override suspend fun open(
        context: Context,
        c: Navigation.TransitionViews?,
        listener: Navigation.LoadingListener?
    ) {
        val newsClick = newsClick
        // The cast throws ClassCastException if news holds anything other than a News.
        val news = newsClick.news as News
        entryPoint.logger.saveNews(news.id, news)
        val intent = SimpleNewsActivity
            .createIntent(context, news.id, newsClick.sectionType)

        if (c?.hasAllViews() == true) {
            launch(context, intent, c)
        } else {
            launch(context, intent, c)
        }
    }

    suspend fun downloadNews(): Navigation {
        // Overwrites newsClick.news in place, so an open after download works with the reloaded
        // item.
        newsClick.news = component.preferenceStore.getSimpleNews((newsClick.news as News).id)
        return this
    }
}
