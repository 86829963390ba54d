/*
 * Robolectric tests of the portfolio flows: listing offers by type in the main pager, opening a
 * group offer's cover with its customer stories, the client stories list, rating a story, and a
 * sales-tool download. Data is seeded with backend.add or already present in the fake backend, and
 * sign-in is stored with storeSignIn before any screen starts. Each screen is launched from the
 * intent the previous one started, in the order a user would reach them. Rating depends on the
 * story's result being handed back to the cover by hand with receiveResult.
 */
package com.capgemini.oscar.screens.cover

import android.app.DownloadManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.core.content.FileProvider
import app.cover.rating.StoryRatingSheet
import com.capgemini.oscar.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.core.ui.UserManager
import com.capgemini.oscar.AppTest
import com.capgemini.oscar.api.models.offers.OfferType
import com.capgemini.oscar.screens.css.ClientSuccessStoryActivity
import com.capgemini.oscar.screens.external_files.ExternalFilesActivity
import com.capgemini.oscar.screens.main.sso.MainActivity
import com.capgemini.oscar.screens.offer.OfferActivity
import app.offer.story.StoryType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PortfolioJobsTest : AppTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun thePortfolioTabListsTheOffersOfTheChosenTypeAndOpensTheirSubOffers() {
        backend.add("offers", """{"id": 7400, "type": "nso", "title": "Wave Analytics", "photo": {"url": "/files/wave.png"}}""")
        // The second offer points back to the first through parentOfferGroupId, so tapping the
        // group in the list should reveal it.
        backend.add("offers", """{"id": 7401, "type": "sub-nso", "title": "Buoy Telemetry", "parentOfferGroupId": 7400, "photo": {"url": "/files/buoy.png"}}""")
        storeSignIn(UserManager.UserType.SSO)
        val main = launch<MainActivity>(MainActivity.createIntent(context, null, false))
        // Sets the main pager straight to item 1, where the following steps expect the offer list,
        // without a swipe.
        waitFor("the pager") { main.window.decorView.findPager() }.currentItem = 1
        shown({ main.window.decorView }, "Cloud Transformation")
        // Switches the list to the type whose header is fragment_header_nso, the same "nso" type
        // as the seeded group offer.
        tap(shown({ main.window.decorView }, context.getString(R.string.fragment_header_nso)))
        tap(shown({ main.window.decorView }, "Wave Analytics"))
        shown({ main.window.decorView }, "Buoy Telemetry")
    }

    /** The signed-in cover of the group offer, opened from its header in the portfolio's sub-offer list. */
    private fun openCover(): CoverActivity {
        storeSignIn(UserManager.UserType.SSO)
        val main = launch<MainActivity>(MainActivity.createIntent(context, null, false))
        waitFor("the pager") { main.window.decorView.findPager() }.currentItem = 1
        // The first tap shows the group's sub-offers; once one of them is visible, the same title
        // is tapped again as the list's header, and that second tap is the one expected to start
        // the cover.
        tap(shown({ main.window.decorView }, "Cloud Transformation"))
        shown({ main.window.decorView }, "Cloud Migration")
        tap(shown({ main.window.decorView }, "Cloud Transformation"))
        return launch(nextStarted(main))
    }

    @Test
    fun aSignedInUserGetsTheCoverWithItsCustomerStories() {
        val cover = openCover()
        shown({ cover.window.decorView }, "Move workloads to the cloud.")
        shown({ cover.window.decorView }, "Core banking in the cloud")
    }

    @Test
    fun aCustomerStoryOpensTheStoryPagerOnItsCards() {
        val cover = openCover()
        readMore(cover)
        val story = launch<OfferActivity>(nextStarted(cover))
        // Accepted only once the pager has a nonzero height and an adapter, since without either
        // it holds no card views to search.
        val pager = waitFor("the story pager") { story.window.decorView.findPager()?.takeIf { it.height > 0 && it.adapter != null } }
        shown({ pager }, "Green grid analytics")
    }

    @Test
    fun theClientStoriesListShowsTheOffersStoriesAndOpensOne() {
        val cover = openCover()
        // Clicked only once shown, so the click doesn't go to a view that is still hidden.
        waitFor("the client stories button") { cover.findViewById<View>(R.id.showAllCSSButton).takeIf { it.isShown } }.performClick()
        val stories = launch<ClientSuccessStoryActivity>(nextStarted(cover))
        shown({ stories.window.decorView }, "North Bank")
        tap(shown({ stories.window.decorView }, "Volt Energy"))
        assertEquals(OfferActivity::class.java.name, nextStarted(stories).component!!.className)
    }

    @Test
    fun aReaderRatesTheStoryAfterReadingEnoughOfIt() {
        val cover = openCover()
        readMore(cover)
        val started = nextStarted(cover)
        val story = launch<OfferActivity>(started)
        val pager = waitFor("the story pager") { story.window.decorView.findPager()?.takeIf { it.adapter != null } }
        // Visits every card without animation, letting the main looper run 500 ms on each, so the
        // whole story has been seen before leaving.
        for (i in 0 until pager.adapter!!.count) { pager.setCurrentItem(i, false); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        story.onBackPressed()
        // Robolectric doesn't deliver an activity's result to its caller, so the story's result
        // code and intent are passed to the cover by hand; the rating sheet is looked for only
        // after this.
        shadowOf(cover).receiveResult(started, shadowOf(story).resultCode, shadowOf(story).resultIntent)
        // A lambda rather than a value, since the sheet and its dialog may not exist yet and each
        // lookup must see the current fragment list.
        val sheet = { (cover.supportFragmentManager.fragments.firstOrNull { it is StoryRatingSheet } as? StoryRatingSheet)?.dialog?.window?.decorView }
        waitFor("the stars") { sheet()?.findViewById<View>(R.id.rating_star2)?.takeIf { it.isShown } }.performClick()
        tap(shown(sheet, "Too long"))
        waitFor("the send button") { sheet()?.findViewById<View>(R.id.sendButton)?.takeIf { it.isShown } }.performClick()
        // Reads group offer 1 back from the backend with the user's token until it reports
        // isAlreadyRated, showing the rating reached the server.
        waitFor("the rating stored") { get("/api/2/offers-groups/1").takeIf { it.optBoolean("isAlreadyRated") } }
    }

    @Test
    fun aReaderWhoLeavesAfterTheFirstCardIsNotAskedToRate() {
        val cover = openCover()
        readMore(cover)
        val started = nextStarted(cover)
        val story = launch<OfferActivity>(started)
        waitFor("the story pager") { story.window.decorView.findPager()?.takeIf { it.adapter != null } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        story.onBackPressed()
        shadowOf(cover).receiveResult(started, shadowOf(story).resultCode, shadowOf(story).resultIntent)
        // Idles a second after the result so that a sheet shown late would already be present when
        // the assertion checks that none is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(emptyList<StoryRatingSheet>(), cover.supportFragmentManager.fragments.filterIsInstance<StoryRatingSheet>())
    }

    /** The read-more button of the cover's first customer story. */
    private fun readMore(cover: CoverActivity) {
        var cell: View = shown({ cover.window.decorView }, "Core banking in the cloud")
        // Climbs from the story's title to the first ancestor containing a readMoreButton, which
        // is that story's cell.
        while (cell.findViewById<View>(R.id.readMoreButton) == null) cell = cell.parent as View
        cell.findViewById<View>(R.id.readMoreButton).performClick()
    }

    /**
     * Calls the fake backend directly with OkHttp, sending the stored JWT as a bearer token, and
     * parses the body as a JSON object; use closes the response.
     */
    private fun get(path: String) = JSONObject(OkHttpClient().newCall(Request.Builder().url(backend.baseUrl + path)
        .header("Authorization", "Bearer ${userManager.jwtToken}").build()).execute().use { it.body!!.string() })

    @Test
    fun aGuestGetsTheGuestCover() {
        storeSignIn(UserManager.UserType.GUEST)
        val cover = launch<CoverActivity>(CoverActivity.newIntent(context, 1, null, OfferType.OFFER, null))
        shown({ cover.window.decorView }, "Cloud Transformation")
    }

    @Test
    fun theGtmToolsListShowsTheCollaterals() {
        storeSignIn(UserManager.UserType.SSO)
        val files = launch<ExternalFilesActivity>(ExternalFilesActivity.createIntent(context, 501, false, "Cloud Migration", null))
        shown({ files.window.decorView }, "Cloud migration deck")
        // Turned, the page the pager gets back still lists them.
        val turned = rotate(files)
        shown({ turned.window.decorView }, "Cloud migration deck")
    }

    @Test
    fun aGtmToolDownloadsWithTheSignInAndOpensThroughTheFileProvider() {
        storeSignIn(UserManager.UserType.SSO)
        val files = launch<ExternalFilesActivity>(ExternalFilesActivity.createIntent(context, 501, false, "Cloud Migration", null))
        tap(shown({ files.window.decorView }, "Cloud migration deck"))
        // The host's download manager: fetch the request as asked, then broadcast its completion.
        val downloads = shadowOf(files.getSystemService(DownloadManager::class.java))
        // Scans download ids 0 through 10 for the first request the shadow manager recorded, since
        // the id the screen enqueued isn't available to the test.
        val id = waitFor("the download") { (0L..10L).firstOrNull { downloads.getRequest(it) != null } }
        val request = shadowOf(downloads.getRequest(id))
        // The Authorization header must equal the signed-in token exactly; single fails if it is
        // missing or repeated.
        assertEquals("Bearer ${userManager.jwtToken}", request.requestHeaders.single { it.first == "Authorization" }.second)
        val file = File(request.destination.path!!).apply { writeBytes(URL(request.uri.toString()).readBytes()) }
        val view = Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(context, "${context.packageName}.provider", file))
        // The expected view intent uses the package's provider authority, and a resolver is
        // registered for it so the screen finds an activity to start.
        shadowOf(context.packageManager).addResolveInfoForIntent(view, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "viewer"; name = "Viewer" } })
        // The system hands a receiver registered on an activity that activity as its context.
        val done = Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)
        shadowOf(context).getReceiversForIntent(done).forEach { it.onReceive(files, done) }
        val opened = nextStarted(files)
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Equal data shows the screen opened the file through the FileProvider URI built above.
        assertEquals(view.data, opened.data)
    }
}
