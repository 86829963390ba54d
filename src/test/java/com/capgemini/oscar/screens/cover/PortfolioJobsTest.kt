package com.capgemini.oscar.screens.cover

import android.view.View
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

    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text?.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private fun shown(root: () -> View?, text: String): View = waitFor("\"$text\" shown") { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); root()?.let { find(it, text) } }

    private fun tap(view: View) {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    private fun View.findPager(): ViewPager? = this as? ViewPager
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { g.getChildAt(it).findPager() }.firstOrNull() }

    @Test
    fun c1ThePortfolioTabListsTheGroupOffersAndOpensTheirSubOffers() {
        storeSignIn(UserManager.UserType.SSO)
        val main = launch<MainActivity>(MainActivity.createIntent(context, null, false))
        waitFor("the pager") { main.window.decorView.findPager() }.currentItem = 1
        tap(shown({ main.window.decorView }, "Cloud Transformation"))
        shown({ main.window.decorView }, "Cloud Migration")
    }

    @Test
    fun c2AGuestGetsTheGuestCover() {
        storeSignIn(UserManager.UserType.GUEST)
        val cover = launch<CoverActivity>(CoverActivity.newIntent(context, 1, null, OfferType.OFFER, null))
        shown({ cover.window.decorView }, "Cloud Transformation")
    }

    @Test
    fun c6TheGtmToolsListShowsTheCollaterals() {
        storeSignIn(UserManager.UserType.SSO)
        val files = launch<ExternalFilesActivity>(ExternalFilesActivity.createIntent(context, 501, false, "Cloud Migration", null))
        shown({ files.window.decorView }, "Cloud migration deck")
    }
}
