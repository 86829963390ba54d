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
