/*
 * Drives the industry screens under Robolectric as a signed-in SSO user: the industry tab of the
 * main screen, a standalone industry page, the path-forward screen, and the potential route with
 * its use-case sheet and CxO profile. Each test launches a screen, finds views by their visible
 * text, taps them, and then checks either the class of the next started activity or the text that
 * appears. Expected titles and descriptions are read through api from the fixture backend, so the
 * assertions follow that data rather than literals.
 */
package com.capgemini.oscar.screens.industries

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.ui.UserManager
import app.imperative.sheet.ImperativeFragment
import app.main.industry.IndustryFragment
import app.offer.sector.BottomSheetSectorFragment
import app.industry.usecase.IndustryUseCaseFragment
import com.capgemini.oscar.AppTest
import com.capgemini.oscar.R
import com.capgemini.oscar.screens.cxo_profile.CxOProfileActivity
import com.capgemini.oscar.screens.industry_use_case.show_all.ShowMoreUseCaseActivity
import com.capgemini.oscar.screens.main.firebase
import com.capgemini.oscar.screens.main.signedInMain
import com.capgemini.oscar.screens.main.sso.MainActivity
import com.capgemini.oscar.screens.main.sso.industries.detail.IndustryActivity
import com.capgemini.oscar.screens.path_forward.LandeVioActivity
import com.capgemini.oscar.screens.potential_route.PotentialRouteActivity
import com.capgemini.oscar.ui.bottomnav.BottomNavBar
import com.capgemini.oscar.ui.scroll.LinkScrollView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IndustryJobsTest : AppTest() {


    /**
     * A getter, so each use reads the application of the current Robolectric run.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test: Firebase is set up first, then the SSO sign-in is stored.
     */
    @Before
    fun signIn() { firebase(); storeSignIn(UserManager.UserType.SSO) }

    @Test
    fun theIndustryTabShowsTheMainSectorsIndustryWithAllItsImperativesAndSwitchesSector() {
        val main = signedInMain<MainActivity>()
        // Takes the bar's fourth child (index 3) as the industry tab, so the order of the bar's
        // children decides what this taps.
        main.findViewById<BottomNavBar>(R.id.bottomNav).getChildAt(3).performClick()
        shownOrDump({ main.window.decorView }, "Retail Banking")
        tap(shownOrDump({ main.window.decorView }, "Digital branch"))
        // Only the class of the started intent is checked; the path-forward screen itself is not
        // launched here.
        assertEquals(LandeVioActivity::class.java.name, nextStarted(main).component?.className)
        comeBack(main)
        // Every imperative of the industry scrolls into view, and the last opens its sheet.
        val imperatives = JSONArray(api("GET", "industries/1")).getJSONObject(0).getJSONArray("relatedImperatives")
        // Maps the array to objects, scrolls each title into view in order, and keeps the last
        // one. last() throws on an empty array, so industry 1 needs at least one imperative.
        val last = (0 until imperatives.length()).map { imperatives.getJSONObject(it) }.onEach { scrollIntoView(shownOrDump(main, it.getString("title"))) }.last()
        tap(shownOrDump(main, last.getString("title")))
        // The block yields null until the sheet exists and HTML has been loaded into its content
        // view.
        val text = waitFor("the imperative's text") { sheet<ImperativeFragment>(main)()?.findViewById<LinkScrollView>(R.id.content)?.let { shadowOf(it).lastLoadDataWithBaseURL } }
        // Uses containment rather than equality: the loaded data only has to include the
        // description from imperatives/{id}.
        assertTrue(text.data.contains(JSONObject(api("GET", "imperatives/${last.getLong("id")}")).getString("description")))
        // single() asserts that exactly one imperative sheet is open before it is dismissed.
        main.supportFragmentManager.fragments.filterIsInstance<ImperativeFragment>().single().dismiss()
        // The sector chip opens the list of sectors; another sector brings its own industries.
        tap(fragments(main).filterIsInstance<IndustryFragment>().single().requireView().findViewById(R.id.sectorButton))
        tap(shownOrDump(sheet<BottomSheetSectorFragment>(main), "Energy and Utilities"))
        // signedInMain stores Energy and Utilities as sector 2, so the first industry of
        // industries/2 must appear.
        shownOrDump(main, JSONArray(api("GET", "industries/2")).getJSONObject(0).getString("name"))
    }

    /** Scrolls [view] into view as a person would, until all of it shows. */
    private fun scrollIntoView(view: View) = settle("${(view as TextView).text} in view") {
        // Asks the parents to scroll the view's whole rectangle on screen; true asks for an
        // immediate scroll rather than an animated one.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        // Yields a rect only when the visible height equals the view's height. For example, a
        // 48-pixel title clipped to 30 pixels yields null, so settle gets no value on that try.
        Rect().takeIf { view.getGlobalVisibleRect(it) && it.height() == view.height }
    }

    @Test
    fun theIndustryPageShowsItsIndustryAndItsImperativeOpensInTheSheet() {
        // Opens industry 1001 straight from its intent, without going through the main screen.
        val page = launch<IndustryActivity>(IndustryActivity.createIntent(context, 1001))
        shownOrDump({ page.window.decorView }, "Banks serving consumers.")
        val imperatives = JSONObject(api("GET", "industry/1001")).getJSONArray("relatedImperatives")
        // length() - 1 picks the last imperative; an empty array would throw here.
        val last = imperatives.getJSONObject(imperatives.length() - 1)
        // also returns its receiver, so the view is scrolled into view before tap receives it.
        tap(shownOrDump({ page.window.decorView }, last.getString("title")).also { scrollIntoView(it) })
        val text = waitFor("the imperative's text") { sheet<ImperativeFragment>(page)()?.findViewById<LinkScrollView>(R.id.content)?.let { shadowOf(it).lastLoadDataWithBaseURL } }
        assertTrue(text.data.contains(JSONObject(api("GET", "imperatives/${last.getLong("id")}")).getString("description")))
    }

    @Test
    fun thePathForwardOpensItsPotentialRoute() {
        val lv = launch<LandeVioActivity>(LandeVioActivity.createIntent(context, 1201, "Digital branch", null))
        tap(shownOrDump({ lv.window.decorView }, "Self-service kiosks"))
        assertEquals(PotentialRouteActivity::class.java.name, nextStarted(lv).component?.className)
    }

    @Test
    fun thePotentialRouteOpensAUseCaseSheetAndAllItsUseCases() {
        val route = launch<PotentialRouteActivity>(PotentialRouteActivity.newIntent(context, 1301, "Digital branch"))
        tap(shownOrDump({ route.window.decorView }, "Kiosk roll-out"))
        shownOrDump(sheet<IndustryUseCaseFragment>(route), "Europe")
        // The block returns the button only while isShown is true, so the click waits until the
        // button is visible, not merely present.
        waitFor("the show-all button") { route.findViewById<View>(R.id.showAllUseCaseButton).takeIf { it.isShown } }.performClick()
        // Unlike the path-forward check, the started intent is actually launched here so that the
        // list's contents can be checked.
        val more = launch<ShowMoreUseCaseActivity>(nextStarted(route))
        shownOrDump({ more.window.decorView }, "Kiosk pilot")
    }

    @Test
    fun thePotentialRouteOpensItsCxOProfile() {
        val route = launch<PotentialRouteActivity>(PotentialRouteActivity.newIntent(context, 1301, "Digital branch"))
        tap(shownOrDump({ route.window.decorView }, "Chief Financial Officer"))
        val cxo = launch<CxOProfileActivity>(nextStarted(route))
        val description = shownOrDump({ cxo.window.decorView }, "Owns the numbers.") as TextView
        // Waits until the text has a layout and the view is at least as tall as that layout, so
        // the whole description is drawn.
        waitFor("the description drawn") { description.takeIf { it.layout != null && it.height >= it.layout.height } }
    }
}
