/*
 * Exercises the CxO side of the app under Robolectric: the CxO tab with its sector filter, an
 * interview whose questions open as stories, topic pages with and without support experts, and a
 * keyword link inside an article. Tests locate views by text, by fragment type, or by walking the
 * view tree with linkViews, then check started intents or HTML that has been loaded into views.
 * Expected titles and card text come from api calls against the fixture backend. Two @Before
 * methods store the SSO sign-in and set up Firebase; JUnit 4 does not specify the order between
 * them.
 */
package com.capgemini.oscar.screens.interview

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.cxo.detail.CxODetailFragment
import app.main.topic.cxo.CxOTopicsFragment
import app.offer.sector.BottomSheetSectorFragment
import app.core.ui.UserManager
import com.capgemini.oscar.AppTest
import com.capgemini.oscar.R
import com.capgemini.oscar.screens.main.firebase
import com.capgemini.oscar.screens.main.signedInMain
import com.capgemini.oscar.screens.main.sso.cxo.detail.DetailCxOViewModel
import com.capgemini.oscar.screens.main.sso.MainActivity
import com.capgemini.oscar.screens.offer.OfferActivity
import com.capgemini.oscar.screens.expert.ExpertProfileActivity
import com.capgemini.oscar.screens.expert_list.ExpertSupportActivity
import com.capgemini.oscar.screens.news.simple.SimpleNewsActivity
import com.capgemini.oscar.ui.scroll.LinkScrollView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.definition.DefinitionFragment
import java.net.URI
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CxoJobsTest : AppTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() = storeSignIn(UserManager.UserType.SSO)

    @Before
    fun host() = firebase()

    @Test
    fun theCxOTabListsTheChosenSectorsTopicsAndOpensATopic() {
        val main = signedInMain<MainActivity>()
        // Setting currentItem to 2 moves the pager straight to the CxO page instead of tapping the
        // bottom bar.
        waitFor("the pager") { main.window.decorView.findPager() }.currentItem = 2
        // The sector chip opens the list of sectors; picking one lists that sector's topics.
        tap(waitFor("the sector chip") { fragments(main).filterIsInstance<CxOTopicsFragment>().firstOrNull()?.view?.findViewById<View>(R.id.search_item) })
        tap(shownOrDump(sheet<BottomSheetSectorFragment>(main), "Energy and Utilities"))
        // The sector-2 filter, written in the bracketed query form, gives the topic expected first
        // after the switch.
        val topic = JSONArray(api("GET", "topics?filters[sectors][0]=2")).getJSONObject(0)
        tap(shownOrDump(main, topic.getString("title")))
        // The first interview title of that topic appearing shows that the topic opened.
        shownOrDump(main, topic.getJSONArray("interviews").getJSONObject(0).getString("title"))
    }

    @Test
    fun anInterviewListsItsQuestionsAndOpensOneAsAStory() {
        val interview = JSONArray(api("GET", "interviews")).getJSONObject(0)
        // Takes the second question (index 1); its own index field, not this position, names the
        // card group the story opens on.
        val question = interview.getJSONArray("questions").getJSONObject(1)
        val page = launch<InterviewActivity>(InterviewActivity.createIntent(context, interview.getLong("id"), interview.getString("title"), null))
        tap(shown({ page.window.decorView }, question.getString("title")))
        val story = nextStarted(page)
        assertEquals(OfferActivity::class.java.name, story.component?.className)
        // The -1 default makes a missing extra fail against any real index.
        assertEquals(question.getInt("index"), story.getIntExtra("INDEX", -1))
        // The story shows the answer to that question; the summary button opens the story of the in-short cards.
        storyShows(story, interview.getJSONArray("questionsAnswersCards").getJSONObject(question.getInt("index")))
        // Lets 1500 ms of looper time pass before the summary click, so the click does not fall
        // within that guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)) // the screen's guard against a second launch
        page.findViewById<View>(R.id.summaryButton).performClick()
        storyShows(nextStarted(page), interview.getJSONArray("inShort").getJSONObject(0))
    }

    /**
     * Launches the story from [story] and waits until a card view in its pager has loaded HTML
     * containing the first card's htmlLightField from [group].
     */
    private fun storyShows(story: Intent, group: JSONObject) {
        val text = group.getJSONArray("cards").getJSONObject(0).getJSONObject("data").getString("htmlLightField")
        val offer = launch<OfferActivity>(story)
        // A pager without an adapter has no pages yet, so the wait also requires the adapter.
        val pager = waitFor("the story pager") { offer.window.decorView.findPager()?.takeIf { it.adapter != null } }
        // Any link view under the pager may match, not only the one on the current page.
        waitFor("the card in the story") { pager.linkViews().firstOrNull { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains(text) == true } }
    }

    @Test
    fun theTopicsSupportExpertsListOpensAnExpertAndATopicWithoutHasNoButton() {
        // Converts the array to a list so that partition can split it into topics with at least
        // one expert and topics with none or with no experts key.
        val topics = JSONArray(api("GET", "topics")).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        val (withExperts, without) = topics.partition { (it.optJSONArray("experts")?.length() ?: 0) > 0 }
        // Started straight from its intent, without signedInMain, so no sectors are saved and no
        // onboarding PATCH is sent.
        val main = launch<MainActivity>(MainActivity.createIntent(context, null, false))
        waitFor("the pager") { main.window.decorView.findPager() }.currentItem = 2
        // first() requires the fixture to hold a topic without experts.
        tap(shown({ main.window.decorView }, without.first().getString("title")))
        val detail = waitFor("the topic") { fragments(main).filterIsInstance<CxODetailFragment>().firstOrNull()?.takeIf { it.isResumed } }
        // Gets the topic's view model from the fragment's store, keyed by the topic id. The block
        // yields once expertList has a value, so the button is checked only after the experts have
        // loaded.
        waitFor("the topic's state") { ViewModelProvider(detail).get(without.first().getLong("id").toString(), DetailCxOViewModel::class.java).expertList.value }
        // This raw id is the same one used below to find the support button of a topic that has
        // experts.
        assertFalse(detail.requireView().findViewById<View>(2131362781).isShown)
        // Going back leaves the topic so that the CxO list is shown for the next tap.
        main.onBackPressed()
        tap(shown({ main.window.decorView }, withExperts.first().getString("title")))
        // findViewById may return null and isShown may be false; the block waits until neither
        // holds.
        waitFor("the support button") { main.findViewById<View>(2131362781)?.takeIf { it.isShown } }.performClick()
        val list = launch<ExpertSupportActivity>(nextStarted(main))
        val expert = withExperts.first().getJSONArray("experts").getJSONObject(0)
        // An expert's cell shows the first name and last name joined by one space.
        tap(shown({ list.window.decorView }, "${expert.getString("firstname")} ${expert.getString("lastname")}"))
        assertEquals(ExpertProfileActivity::class.java.name, nextStarted(list).component?.className)
    }

    @Test
    fun aKeywordLinkInAnArticleOpensItsDefinition() {
        val page = launch<SimpleNewsActivity>(SimpleNewsActivity.createIntent(context, 301, null))
        // Picks the first link view whose text contains href, meaning an article that holds a
        // link.
        val text = waitFor("the article text") { page.window.decorView.linkViews().firstOrNull()?.takeIf { it.text.contains("href") } }
        // The host's part: the web view hands the tapped link, resolved against its base, to its client.
        val loaded = shadowOf(text).lastLoadDataWithBaseURL
        // Resolves the first href value in the loaded HTML against the base URL; for example, a
        // base ending in /a/b with href c gives /a/c. The !! fails the test if the HTML has no
        // href.
        val link = URI(loaded.baseUrl).resolve(Regex("href=\"([^\"]+)\"").find(loaded.data)!!.groupValues[1]).toString()
        // Calls the client directly with that link; the definition sheet is expected to come from
        // the app's handling of it.
        shadowOf(text).webViewClient.shouldOverrideUrlLoading(text, link)
        val sheet = sheet<DefinitionFragment>(page)
        shown(sheet, "TCO")
        shown(sheet, "Total cost of ownership: every cost of a system over its life.")
    }

    /**
     * Walks depth-first: a LinkScrollView is returned itself without looking inside it, other
     * groups add their children's matches in child order, and any other view gives an empty list.
     */
    private fun View.linkViews(): List<LinkScrollView> = (this as? LinkScrollView)?.let { listOf(it) }
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).linkViews() } } ?: emptyList()
}
