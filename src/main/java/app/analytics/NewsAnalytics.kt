/*
 * Names the news section's screens and clicks and sends them through AnalyticsManager. trackNews
 * takes an untyped feed item, picks the method matching its runtime type, and fills in fields from
 * the item. Several methods replace a null with a fixed placeholder string. Others pass nulls on,
 * or require a value.
 */
package app.analytics

import app.core.ui.UserManager
import com.capgemini.oscar.api.models.news.ExternalNews
import com.capgemini.oscar.api.models.news.ExternalSharedArticle
import com.capgemini.oscar.api.models.news.News
import com.capgemini.oscar.api.models.news.NewsTopic
import com.capgemini.oscar.api.models.topic.Interview
import com.capgemini.oscar.api.models.win.Win
import timber.log.Timber
import java.util.Locale

/**
 *
 * News section
 *
 */
class NewsAnalytics(
    private val analyticsManager: AnalyticsManager,
    private val userManager: UserManager
) {

    fun trackExternalNewsDetailPage() {
        analyticsManager.trackScreen("External_News_Detail_Page")
    }

    fun trackSharedNewsDetailPage() {
        analyticsManager.trackScreen("Shared_News_Detail_Page")
    }

    fun trackHelloScreenPage() {
        analyticsManager.trackScreen("Hello_screen_page")
    }

    fun trackNewsPage() {
        analyticsManager.trackScreen("News_Page")
    }

    fun trackNewsArticlePage() {
        analyticsManager.trackScreen("News_Article_Page")
    }

    fun trackTopicFolderPage() {
        analyticsManager.trackScreen("News_TopicFolder_Page")
    }

    /**
     * A null topicTitle is sent as the literal "topicTitle empty".
     */
    fun trackArchivedTopicFolderClick(topicTitle: String?, folderTitle: String) {
        analyticsManager.sendEventValues(
            "News_Archived_TopicFolder_Event",
            listOf(
                Pair("topicTitle", topicTitle ?: "topicTitle empty"),
                Pair("folderTitle", folderTitle)
            )
        )
    }

    /**
     * title must be non-null, since !! throws NullPointerException otherwise. The same holds for
     * trackSharedArticleClick and trackLastCxoInterviewClick.
     */
    fun trackExternalWebArticleClick(title: String?) {
        analyticsManager.sendEvent("News_ExternalWebArticle_Event", "newsTitle", title!!)
    }

    fun trackSharedArticleClick(title: String?) {
        analyticsManager.sendEvent("News_SharedArticle_Event", "newsTitle", title!!)
    }

    fun trackHomeTabClick(tabName: String) {
        analyticsManager.sendEvent("Home_News_Page", "tabName", tabName)
    }

    /**
     * Null titles are passed on unchanged, so the backend receives null values for those keys.
     */
    fun trackHotTopicClick(topicTitle: String?, folderTitle: String?) {
        analyticsManager.sendEventValues(
            "News_HotTopic_Event",
            listOf(
                Pair("topicTitle", topicTitle),
                Pair("folderTitle", folderTitle)
            )
        )
    }

    fun trackLastCxoInterviewClick(title: String?) {
        analyticsManager.sendEvent("News_LastCxoInterview_Event", "interviewTitle", title!!)
    }

    /**
     * The first matching branch wins. A type not listed here produces only a Timber debug log and
     * sends no event. A NewsTopic without a title is sent with topicTitle "title empty".
     * ExternalNews, ExternalSharedArticle and Interview items with a null title throw in the
     * called method.
     */
    fun trackNews(news: Any?) {
        when (news) {
            is NewsTopic -> trackHotTopicClick(news.topicTitle ?: "title empty", news.folderTitle)
            is News -> trackNewsArticle(news.title, news.category, news.type.name.lowercase(Locale.getDefault()))
            is ExternalNews -> trackExternalWebArticleClick(news.title)
            is ExternalSharedArticle -> trackSharedArticleClick(news.title)
            is Interview -> trackLastCxoInterviewClick(news.title)
            is Win -> trackUserWinsClick(news.name, news.customer.name, news.isMine)
            else -> Timber.d("Class not found $news")
        }
    }

    /**
     * mediaType is lowercased again here with the device locale, so the text sent depends on that
     * locale.
     */
    fun trackNewsArticle(title: String?, category: String?, mediaType: String) {
        analyticsManager.sendEventValues(
            "News_Article_Event",
            listOf(
                Pair("newsTitle", title),
                Pair("newsCategory", category),
                Pair("newsMediaType", mediaType.lowercase(Locale.getDefault()))
            )
        )
    }

    /**
     * A null folderTitle is sent as the literal "folderTitle empty".
     */
    fun trackTopicFolderClick(topicTitle: String, folderTitle: String?) {
        analyticsManager.sendEventValues(
            "News_TopicFolder_Event",
            listOf(
                Pair("topicTitle", topicTitle),
                Pair("folderTitle", folderTitle ?: "folderTitle empty")
            )
        )
    }

    /**
     * A null categoryName is sent as "category empty".
     */
    fun trackViewMoreCategoryClick(categoryName: String?) {
        analyticsManager.sendEvent("News_View_More_Category_Event", "categoryName", categoryName ?: "category empty")
    }

    /**
     * A null title becomes "unknown", a null clientName is passed on as null, and isMine is sent
     * as "true" or "false".
     */
    fun trackUserWinsClick(title: String?, clientName: String?, isMine: Boolean) {
        analyticsManager.sendEventValues(
            "News_User_Wins_Event",
            listOf(
                Pair("winsTitle", title ?: "unknown"),
                Pair("clientName", clientName),
                Pair("isMine", isMine.toString())
            )
        )
    }

    fun trackViewMoreCategoryPage() {
        analyticsManager.trackScreen("News_View_More_Category_Page")
    }
}
