package com.capgemini.oscar.screens.interview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.core.ui.UserManager
import com.capgemini.oscar.AppTest
import com.capgemini.oscar.screens.main.firebase
import com.capgemini.oscar.screens.main.sso.MainActivity
import com.capgemini.oscar.screens.offer.OfferActivity
import com.capgemini.oscar.screens.expert.ExpertProfileActivity
import com.capgemini.oscar.screens.expert_list.ExpertSupportActivity
import com.capgemini.oscar.screens.news.simple.SimpleNewsActivity
import com.capgemini.oscar.ui.scroll.LinkScrollView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.definition.DefinitionFragment
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class CxoJobsTest : AppTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() = storeSignIn(UserManager.UserType.SSO)

    @Before
    fun host() = firebase()

    @Test
    fun d1TheCxOTabListsTopicsAndOpensATopic() {
        val main = launch<MainActivity>(MainActivity.createIntent(context, null, false))
        waitFor("the pager") { main.window.decorView.findPager() }.currentItem = 2
        tap(shown({ main.window.decorView }, "Sustainability"))
        shown({ main.window.decorView }, "A CFO on green finance")
    }

    @Test
    fun d2AnInterviewListsItsQuestionsAndOpensOneAsAStory() {
        val page = launch<InterviewActivity>(InterviewActivity.createIntent(context, 701, "A CFO on green finance", null))
        tap(shown({ page.window.decorView }, "What comes next?"))
        val story = nextStarted(page)
        assertEquals(OfferActivity::class.java.name, story.component?.className)
        assertEquals(1, story.getIntExtra("INDEX", -1))
    }

    @Test
    fun d3TheTopicsSupportExpertsListOpensAnExpert() {
        val main = launch<MainActivity>(MainActivity.createIntent(context, null, false))
        waitFor("the pager") { main.window.decorView.findPager() }.currentItem = 2
        tap(shown({ main.window.decorView }, "Sustainability"))
        shown({ main.window.decorView }, "A CFO on green finance")
        waitFor("the support button") { main.findViewById<View>(2131362781)?.takeIf { it.isShown } }.performClick()
        val list = launch<ExpertSupportActivity>(nextStarted(main))
        tap(shown({ list.window.decorView }, "Nora Berg"))
        assertEquals(ExpertProfileActivity::class.java.name, nextStarted(list).component?.className)
    }

    @Test
    fun d4AKeywordLinkInAnArticleOpensItsDefinition() {
        val page = launch<SimpleNewsActivity>(SimpleNewsActivity.createIntent(context, 301, null))
        val text = waitFor("the article text") { page.window.decorView.linkView()?.takeIf { it.text.contains("href") } }
        // The host's part: the web view hands the tapped link, resolved against its base, to its client.
        val loaded = shadowOf(text).lastLoadDataWithBaseURL
        val link = URI(loaded.baseUrl).resolve(Regex("href=\"([^\"]+)\"").find(loaded.data)!!.groupValues[1]).toString()
        shadowOf(text).webViewClient.shouldOverrideUrlLoading(text, link)
        val sheet = { page.supportFragmentManager.fragments.filterIsInstance<DefinitionFragment>().firstOrNull()?.view }
        shown(sheet, "TCO")
        shown(sheet, "Total cost of ownership: every cost of a system over its life.")
    }

    private fun View.linkView(): LinkScrollView? = this as? LinkScrollView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { g.getChildAt(it).linkView() }.firstOrNull() }
}
