/*
 * Robolectric tests of how links leave the app: a link in the data-protection notice is followed
 * into the in-app web page, and openGportApp either starts the installed companion's launcher with
 * the link or opens its store page. Each test drives real activities and reads the intents they
 * start from the shadow application.
 */
package com.capgemini.oscar.screens.common_web

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.core.ui.UserManager
import app.dataprotection.DataProtectionNoticeSheet
import app.ui.util.openGportApp
import com.capgemini.oscar.AppTest
import com.capgemini.oscar.R
import com.capgemini.oscar.screens.rgpd.DataProtectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebJobsTest : AppTest() {

    /**
     * Flattens a view tree depth-first, each view before its children, so every descendant can be
     * filtered by type; a view that isn't a ViewGroup yields only itself.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun aLinkOfTheDataProtectionNoticeOpensInTheInAppWebPage() {
        val notice = launch<DataProtectionActivity>(DataProtectionActivity.createIntent(RuntimeEnvironment.getApplication(), UserManager.UserType.GUEST))
        // Picks the first TextView whose text is a Spanned holding at least one ClickableSpan;
        // plain String text fails the safe cast and gives null, so that view is skipped.
        val text = notice.window.decorView.all().filterIsInstance<TextView>().first { (it.text as? Spanned)?.getSpans(0, it.text.length, ClickableSpan::class.java)?.isNotEmpty() == true }
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)[0].onClick(text)
        val sheet = waitFor("the notice sheet", done = sheet<DataProtectionNoticeSheet>(notice))
        val noticeView = sheet.all().filterIsInstance<WebView>().first()
        // Waits until HTML has been passed to the sheet's WebView through loadDataWithBaseURL,
        // because the regex below reads its link from that data.
        val html = waitFor("the notice's page") { shadowOf(noticeView).lastLoadDataWithBaseURL?.data }
        val url = Regex("href=\"(https:[^\"]+)\"").find(html)!!.groupValues[1]
        // Robolectric's WebView renders no page, so the link is followed by asking the sheet's
        // WebViewClient to handle the URL directly.
        shadowOf(noticeView).webViewClient.shouldOverrideUrlLoading(noticeView, url)

        val page = launch<CommonWebActivity>(nextStarted(notice))
        val web = page.findViewById<WebView>(R.id.webView)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals(R.id.barTitle, shown({ page.window.decorView }, Uri.parse(url).host!!).id)
        page.findViewById<View>(R.id.closeButton).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun theCompanionAppGetsTheLinkWhenInstalledElseItsStorePageOpens() {
        val app = RuntimeEnvironment.getApplication()
        val companion = "com.example.companion"
        // With no companion package installed yet, the call should start the store page for the
        // package id.
        app.openGportApp("gport://offer/7")
        assertEquals(Uri.parse("market://details?id=$companion"), shadowOf(app).nextStartedActivity.data)

        val pm = shadowOf(app.packageManager)
        val launcher = ComponentName(companion, "$companion.Launcher")
        pm.installPackage(PackageInfo().apply { packageName = companion })
        pm.addActivityIfNotPresent(launcher)
        // A launcher activity for the package must resolve before openGportApp can find something
        // to start.
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        app.openGportApp("gport://offer/7")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(launcher, started.component)
        assertEquals(Uri.parse("gport://offer/7"), started.data)
    }
}
