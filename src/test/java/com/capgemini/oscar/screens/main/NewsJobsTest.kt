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
import com.capgemini.oscar.R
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

    private fun feed(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<MainHomeNewsFragment>().first()

    /** Opens the signed-in feed, picks its [tab] and taps the cell showing [text]: the screen that opens. */
    private fun openFromFeed(text: String, tab: Int = R.string.top_news_category): Intent {
        val main = signedInMain<MainActivity>()
        if (tab != R.string.top_news_category) {
            waitFor("the feed tabs") { later(); holdersOrTabs(main, main.getString(tab)) }.performClick()
        }
        tapCell(text) { feed(main).requireView() }
        return waitFor("the opened screen") { later(); shadowOf(main).nextStartedActivity }
    }

    private fun holdersOrTabs(activity: Activity, title: String): View? =
        feedViews(activity.window.decorView).firstOrNull { it is android.view.ViewGroup && texts(it) == listOf(title) && it.hasOnClickListeners() }

    private fun feedViews(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { feedViews(v.getChildAt(it)) } else emptyList()

    private fun shows(activity: Activity, text: String) = waitFor("\"$text\" on ${activity.javaClass.simpleName}") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        texts(activity.window.decorView).takeIf { text in it }
    }

    private fun sharedArticle(id: Long) = JSONObject(OkHttpClient().newCall(Request.Builder().url("${backend.baseUrl}/api/2/external-shared-article/$id")
        .header("Authorization", "Bearer ${userManager.jwtToken}").build()).execute().use { it.body!!.string() })

    @Test
    fun b2_guestNewsOpensAPublicArticle() {
        storeSignIn(UserManager.UserType.GUEST)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        val main = launch<MainGuestActivity>(nextStarted(splash))
        tapCell("Cloud spending keeps rising") { main.supportFragmentManager.fragments.filterIsInstance<MainNewsFragment>().first().requireView() }
        assertEquals(SimpleNewsActivity::class.java.name, waitFor("the article") { later(); shadowOf(main).nextStartedActivity }.component?.className)
    }

    private companion object {
        const val RuntimeShowAll = "Show all"
    }
}
