/*
 * Holds shared helpers for the app's screens, along with tests of the main screens' tabs, incoming
 * links and log-out. signedInMain prepares a signed-in SSO user (stored sign-in, saved sectors,
 * onboarding marked done on the backend), goes through the splash screen, and launches whatever
 * the splash started. firebase registers Firebase's component registrars with the shadow package
 * manager and creates the default app again. holders, texts and tapCell walk a view tree to find
 * and tap list cells by their text. The tests check tab titles and pager moves for SSO and guest
 * users, which screen a link starts, and that log-out clears the stored token and user type.
 */
package com.capgemini.oscar.screens.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.favorite.question.YesNoQuestionSheet
import com.capgemini.oscar.screens.auth.HelloLoginActivity
import androidx.viewpager.widget.ViewPager
import app.core.ui.UserManager
import com.capgemini.oscar.AppTest
import com.capgemini.oscar.R
import com.capgemini.oscar.screens.main.guest.MainGuestActivity
import com.capgemini.oscar.screens.main.sso.MainActivity
import com.capgemini.oscar.screens.splash.SplashActivity
import com.capgemini.oscar.ui.bottomnav.BottomNavBar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.capgemini.oscar.api.models.sector.Sector
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import sector.storage.SectorManager

/** A signed-in user who went through onboarding and keeps the sectors chosen there, started from the launcher or a link. */
internal fun <T : Activity> AppTest.signedInMain(link: Intent? = null): T {
    // The PATCH below sends userManager.jwtToken, so the sign-in is stored before it.
    storeSignIn(UserManager.UserType.SSO)
    // Casts the application to Hilt's GeneratedComponentManager to reach the component that holds
    // the app's bindings.
    val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
    @Suppress("UNCHECKED_CAST")
    val sectors = component.javaClass.getDeclaredField("sectorManagerProvider").apply { isAccessible = true }.get(component) as Provider<SectorManager>
    // runBlocking waits for the suspending save, so the three sectors are stored before the splash
    // starts. Sector 2, Energy and Utilities, is the one other tests switch to.
    runBlocking { sectors.get().saveSectors(listOf(Sector(1, "Financial Services", "FS", true, true), Sector(2, "Energy and Utilities", "EU", false, true), Sector(3, "Public Sector", "PS"))) }
    // Sends the PATCH synchronously and closes the response without reading it, so a failing
    // status does not stop the helper.
    OkHttpClient().newCall(Request.Builder().url(backend.baseUrl + "/api/2/users/me").header("Authorization", "Bearer ${userManager.jwtToken}")
        .patch("""{"lastOnboardingVersion":"1","lastOnboardingOs":"android"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
    // Without a link the splash gets a launcher intent; setup() takes it through create, start and
    // resume.
    val splash = Robolectric.buildActivity(SplashActivity::class.java, link ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
    // The activity the splash started is launched and returned as T, so the caller's type argument
    // must match it.
    return launch(nextStarted(splash))
}


/**
 * The host's part for Firebase: what the build's merged manifest and google-services config give a device
 * (the component registrars and the app's options). The API key is a placeholder, so nothing leaves the machine.
 */
internal fun firebase() {
    val app = RuntimeEnvironment.getApplication()
    // Adds a discovery-service entry whose meta-data names each registrar, in the form Firebase
    // component discovery reads from a manifest.
    shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
        packageName = app.packageName
        name = ComponentDiscoveryService::class.java.name
        metaData = Bundle().apply {
            listOf(FirebaseMessagingRegistrar::class.java, FirebaseInstallationsRegistrar::class.java).forEach {
                putString("com.google.firebase.components:" + it.name, ComponentRegistrar::class.java.name)
            }
        }
    })
    // Deletes any existing apps first, so initializeApp can create the default app again on a
    // later call without a duplicate-name error.
    FirebaseApp.getApps(app).forEach { it.delete() }
    FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("local").setApiKey("local").build())
}

/** Views under [root] that are cells of a list, outer ones first. */
internal fun holders(root: View): List<RecyclerView.ViewHolder> = if (root !is ViewGroup) emptyList() else
    (0 until root.childCount).flatMap { i -> root.getChildAt(i).let { (if (root is RecyclerView) listOf(root.getChildViewHolder(it)) else emptyList()) + holders(it) } }

/**
 * Returns the text of every TextView under [root], depth-first; views that are neither text views
 * nor groups give nothing.
 */
internal fun texts(root: View): List<String> = when (root) {
    is TextView -> listOf(root.text.toString())
    is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    else -> emptyList()
}


/** Taps the innermost list cell under [root] that shows [text], once it is there. */
internal fun AppTest.tapCell(text: String, root: () -> View) =
    settle("a cell showing $text") { holders(root()).lastOrNull { text in texts(it.itemView) } }.itemView.performClick()

@RunWith(RobolectricTestRunner::class)
class MainJobsTest : AppTest() {

    @Before
    fun host() = firebase()

    // Returns the names of the bottom bar's items in bar order, for comparison with the tab
    // strings.
    private fun titles(activity: Activity) = activity.findViewById<BottomNavBar>(R.id.bottomNav).items.map { it.name }

    @Test
    fun signedInMainScreenHasItsTabsFromTheFlagsAndFollowsTheBar() {
        val main = signedInMain<MainActivity>()
        // The tab list below is asserted for a user with both flags set, so the flags are checked
        // first.
        assertTrue(userManager.hasIndustries() && userManager.hasUserWins())
        val bar = main.findViewById<BottomNavBar>(R.id.bottomNav)
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(listOf(R.string.tab_news, R.string.tab_portfolio, R.string.tab_cxo, R.string.tab_iot, R.string.tab_more).map { main.getString(it) }, titles(main))
        // Five pages, one per tab, so index 2 is the CxO tab in both the bar and the pager.
        assertEquals(5, pager.adapter!!.count)
        bar.getChildAt(2).performClick()
        // The block yields only once currentItem reaches 2, so the effect of the click is awaited.
        waitFor("the CxO page") { pager.currentItem.takeIf { it == 2 } }
    }

    @Test
    fun guestMainScreenHasNewsPortfolioAndSearch() {
        storeSignIn(UserManager.UserType.GUEST)
        // Guests go through the same splash screen but land in MainGuestActivity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        val main = launch<MainGuestActivity>(nextStarted(splash))
        assertEquals(listOf(R.string.tab_news, R.string.tab_portfolio, R.string.tab_search).map { main.getString(it) }, titles(main))
        main.findViewById<BottomNavBar>(R.id.bottomNav).getChildAt(2).performClick()
        waitFor("the search page") { main.findViewById<ViewPager>(R.id.viewPager).currentItem.takeIf { it == 2 } }
    }

    @Test
    fun aLinkIntoTheAppOpensWhatItNames() {
        val main = signedInMain<MainActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/news/301")))
        // Only the started class is compared, by name; the article itself is not opened.
        assertEquals("com.capgemini.oscar.screens.news.simple.SimpleNewsActivity", nextStarted(main).component?.className)
    }

    @Test
    fun theSubTransverseOfferPathWordOpensThatOffer() {
        // The path word sub-transverse-offers with id 31 must start the cover screen.
        val main = signedInMain<MainActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/sub-transverse-offers/31")))
        val cover = nextStarted(main)
        assertEquals("com.capgemini.oscar.screens.cover.CoverActivity", cover.component?.className)
    }

    /** Confirms the log-out question [activity] shows and checks the app is back at sign-in with no stored tokens. */
    private fun confirmLogout(activity: FragmentActivity) {
        // Passes the sheet lookup as the done condition instead of a block.
        val sheet = waitFor("the log-out question", done = sheet<YesNoQuestionSheet>(activity))
        // Takes second_text as the confirming choice of the yes/no sheet.
        sheet.findViewById<View>(R.id.second_text).performClick()
        assertEquals(HelloLoginActivity::class.java.name, nextStarted(activity).component?.className)
        // After log-out the token must be null and the user type UNKNOWN.
        assertNull(userManager.jwtToken)
        assertEquals(UserManager.UserType.UNKNOWN, userManager.userType)
    }

    @Test
    fun logOutFromTheMoreTab() {
        val main = signedInMain<MainActivity>()
        // Child 4 is the last of the five tabs, the more tab.
        main.findViewById<BottomNavBar>(R.id.bottomNav).getChildAt(4).performClick()
        waitFor("the more page") { main.findViewById<View>(R.id.logoutButton) }.performClick()
        confirmLogout(main)
    }

    @Test
    fun logOutFromTheGuestProfile() {
        storeSignIn(UserManager.UserType.GUEST)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        val main = launch<MainGuestActivity>(nextStarted(splash))
        // The profile button sits inside the news fragment's view, so the wait is for that view.
        waitFor("the news page") { main.supportFragmentManager.fragments.filterIsInstance<app.screens.main.news.MainNewsFragment>().firstOrNull()?.view }
            .findViewById<View>(R.id.profileButton).performClick()
        // Launched as a FragmentActivity because confirmLogout needs one to look up the sheet.
        val profile = launch<FragmentActivity>(nextStarted(main))
        waitFor("the guest profile") { profile.findViewById<View>(R.id.logoutSection) }.performClick()
        confirmLogout(profile)
    }

}
