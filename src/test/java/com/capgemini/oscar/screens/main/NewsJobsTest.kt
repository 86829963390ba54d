/*
 * Tests the news screens under Robolectric: the signed-in home feed with its category tabs, the
 * article, external and shared-article screens, the section and topic lists, and the guest news
 * list. openFromFeed is the common route: it signs in, picks a tab, scrolls the feed until a
 * cell's text starts with the wanted words, taps that cell, and returns the started intent for the
 * test to launch and check. shows polls a screen's texts while advancing the looper. Failures are
 * driven through backend.queueFault, and like counts are read back from the backend over HTTP.
 */
package com.capgemini.oscar.screens.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import app.core.ui.UserManager
import app.screens.main.news.MainNewsFragment
import app.screens.main.news2.MainHomeNewsFragment
import com.capgemini.oscar.AppTest
import androidx.recyclerview.widget.RecyclerView
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.news.HomeNewsType
import com.capgemini.oscar.ui.tabbar.CategoryTabBar
import com.capgemini.oscar.screens.main.guest.MainGuestActivity
import com.capgemini.oscar.screens.main.sso.MainActivity
import com.capgemini.oscar.screens.main.sso.news.show_more.ShowMoreNewsActivity
import com.capgemini.oscar.screens.news.external.WebNewsActivity
import com.capgemini.oscar.screens.news.external.WebSharedNewsActivity
import com.capgemini.oscar.screens.news.simple.SimpleNewsActivity
import com.capgemini.oscar.screens.splash.SplashActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewsJobsTest : AppTest() {

    @Before
    fun host() = firebase()

    /**
     * Returns null until the home news fragment is attached and has a view, so callers wrap it in
     * a wait.
     */
    private fun feed(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<MainHomeNewsFragment>().firstOrNull()?.view

    /** Opens the signed-in feed, picks its [tab] and taps the cell showing [text]: the screen that opens. */
    private fun openFromFeed(text: String, tab: HomeNewsType = HomeNewsType.TOP_NEWS): Intent {
        val main = signedInMain<MainActivity>()
        // There is no tab click for TOP_NEWS. Any other tab is tapped by its ordinal, so the tab
        // order on the bar must match the enum order.
        if (tab != HomeNewsType.TOP_NEWS) {
            // The bar is returned only once clickIsActivated is true, so the click goes to a bar
            // that is accepting taps.
            settle("the feed tabs") { feed(main)?.findViewById<CategoryTabBar>(R.id.tabBar)?.takeIf { it.clickIsActivated } }.getChildAt(tab.ordinal).performClick()
        }
        val list = waitFor("the feed") { feed(main)?.findViewById<RecyclerView>(R.id.recyclerView) }
        // The list lays out only the cells in sight: it scrolls on until the cell is there.
        settle("a cell showing $text") { holders(list).lastOrNull { v -> texts(v.itemView).any { it.startsWith(text) } } ?: run { list.scrollBy(0, 40); null } }.itemView.performClick()
        // Reading nextStartedActivity consumes it, so the returned intent is the one this tap
        // started.
        return settle("the opened screen") { shadowOf(main).nextStartedActivity }
    }

    private fun shows(activity: Activity, text: String) = waitFor("\"$text\" on ${activity.javaClass.simpleName}") {
        // Lets 50 ms of looper time pass on every try, so posted and delayed work can reach the
        // views between checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        texts(activity.window.decorView).takeIf { text in it }
    }

    /**
     * Reads the shared article straight from the backend with the user's token; use closes the
     * response, and !! fails if there is no body.
     */
    private fun sharedArticle(id: Long) = JSONObject(OkHttpClient().newCall(Request.Builder().url("${backend.baseUrl}/api/2/external-shared-article/$id")
        .header("Authorization", "Bearer ${userManager.jwtToken}").build()).execute().use { it.body!!.string() })

    @Test
    fun signedInFeedOpensAnArticle() {
        assertEquals(SimpleNewsActivity::class.java.name, openFromFeed("Cloud spending keeps rising", HomeNewsType.TICKER).component?.className)
    }

    @Test
    fun aFailedTabShowsTheConnectionMessageAndALoadedTabComesBackFromTheCache() {
        val main = signedInMain<MainActivity>()
        // These are lambdas, so every use looks up the bar and the placeholder again instead of
        // holding old views.
        val tabs = { settle("the feed tabs") { feed(main)?.findViewById<CategoryTabBar>(R.id.tabBar)?.takeIf { it.clickIsActivated } } }
        val placeholder = { feed(main)?.findViewById<View>(R.id.homePlaceholder) }
        // Waits for at least one laid-out cell, so the top news has loaded once before any tab
        // switch.
        settle("the top news") { feed(main)?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount > 0 } }
        // Nothing cached for the ticker: its failed load leaves the connectivity message.
        tabs().let { backend.queueFault(500, path = "/home/ticker"); it.getChildAt(HomeNewsType.TICKER.ordinal).performClick() }
        shown(placeholder, main.getString(R.string.common_connectivity_issues_header))
        // The top news came once: they come back from the cache, with no request to fail.
        tabs().let { backend.queueFault(418, path = "/home/top-news"); it.getChildAt(HomeNewsType.TOP_NEWS.ordinal).performClick() }
        settle("the top news again") { placeholder()?.takeIf { !it.isShown } }
    }

    @Test
    fun anArticleShowsItsTextAndShares() {
        val article = launch<SimpleNewsActivity>(openFromFeed("Cloud spending keeps rising", HomeNewsType.TICKER))
        shows(article, "Cloud spending keeps rising")
        article.findViewById<View>(R.id.share).performClick()
        val chooser = nextStarted(article)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent, whose text must end with the article's address.
        assertEquals(true, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)?.endsWith("https://app.example/news/301"))
    }

    @Test
    fun anArticleFromALinkHasNoSectionAndStillOpens() {
        val main = signedInMain<MainActivity>(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://app.example/news/301")))
        shows(launch<SimpleNewsActivity>(nextStarted(main)), "Cloud spending keeps rising")
    }

    @Test
    fun anExternalArticleLoadsItsPage() {
        val web = launch<WebNewsActivity>(openFromFeed("Banks and the cloud"))
        // settle waits until the web view has been given a URL, then compares that URL.
        assertEquals("https://news.example/banks-cloud", settle("the page") { shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl })
    }

    @Test
    fun aSharedArticleIsLikedAndUnliked() {
        val web = launch<WebSharedNewsActivity>(openFromFeed("A colleague's pick on data mesh", HomeNewsType.TICKER))
        // The like button is taken only once the screen's sharedArticle is set, so the click acts
        // on a loaded article.
        val like = settle("the article") { web.sharedArticle?.let { web.findViewById<View>(R.id.likeButton) } }
        like.performClick()
        // Article 321 starts at 2 likes: liking must make it 3 with likedByMe true, and unliking
        // brings it back to 2 with likedByMe false.
        settle("the like") { sharedArticle(321).takeIf { it.getBoolean("likedByMe") && it.getInt("likesNumber") == 3 } }
        like.performClick()
        settle("the unlike") { sharedArticle(321).takeIf { !it.getBoolean("likedByMe") && it.getInt("likesNumber") == 2 } }
    }

    @Test
    fun aSectionTitleListsTheSection() {
        val more = launch<ShowMoreNewsActivity>(openFromFeed("Save the date"))
        shows(more, "Tech summit 2027")
    }

    @Test
    fun aTopicFolderListsItsNews() {
        val more = launch<ShowMoreNewsActivity>(openFromFeed("Topic folders", HomeNewsType.TOPIC))
        shows(more, "Grid operators and AI")
    }

    @Test
    fun guestNewsOpensAPublicArticle() {
        storeSignIn(UserManager.UserType.GUEST)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        val main = launch<MainGuestActivity>(nextStarted(splash))
        // Guest news is looked up in MainNewsFragment, not in the signed-in feed, and tapCell taps
        // the innermost cell showing the title.
        tapCell("Cloud spending keeps rising") { main.supportFragmentManager.fragments.filterIsInstance<MainNewsFragment>().first().requireView() }
        assertEquals(SimpleNewsActivity::class.java.name, settle("the article") { shadowOf(main).nextStartedActivity }.component?.className)
    }
}
