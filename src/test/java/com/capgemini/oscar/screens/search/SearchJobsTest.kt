/*
 * Robolectric tests of search and perfect match: a signed-in text search from the MORE tab, a
 * guest voice search, the show-more list, the perfect match steps and the no-result screen. Most
 * tests seed their own experts and industry into the test backend, open a main activity and switch
 * its ViewPager by index. They then find fragments, fields and list rows by type or by shown text.
 * Each wait is a block that yields null until its view exists, and started activities are launched
 * by hand from the recorded intent.
 */
package com.capgemini.oscar.screens.search

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.core.ui.UserManager
import app.main.more.MainMoreFragment
import app.main.nav.MainSearchFragment
import app.perfectmatch.noresult.NoResultFragment
import app.search.result.adapter.ResultFragment
import com.capgemini.oscar.AppTest
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.search.EnumStepPerfectMatch
import com.capgemini.oscar.screens.expert.ExpertProfileActivity
import com.capgemini.oscar.screens.main.guest.MainGuestActivity
import com.capgemini.oscar.screens.main.sso.MainActivity
import com.capgemini.oscar.screens.main.sso.industries.detail.IndustryActivity
import com.capgemini.oscar.screens.perfect_match.PerfectMatchActivity
import com.capgemini.oscar.screens.perfect_match.result.PerfectMatchResultActivity
import com.capgemini.oscar.screens.search.result.showmorepages.ShowMoreResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

@RunWith(RobolectricTestRunner::class)
class SearchJobsTest : AppTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Only a fragment of type T whose view already exists counts, so one that is added but not yet
     * created is waited for; the reified T also names the wait.
     */
    private inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T =
        waitFor("a ${T::class.java.simpleName}") { fragments(activity).filterIsInstance<T>().firstOrNull { it.view != null } }

    private fun tab(activity: FragmentActivity, index: Int) {
        // The first ViewPager under the window's decor view is moved to index; the tests use 4 for
        // the MORE tab and 2 for the guest search tab.
        waitFor("the pager") { first<ViewPager>(activity.window.decorView) }.currentItem = index
    }

    /** Signed in: the MORE tab's search field opens the result screen, where a typed query runs. */
    private fun searchSignedIn(query: String): FragmentActivity {
        storeSignIn(UserManager.UserType.SSO)
        userManager.saveFeatures(false, true, true)
        val main = launch<MainActivity>(MainActivity.createIntent(context, null, false))
        tab(main, 4)
        // The first EditText in the MORE fragment is the entry that is clicked; the ResultFragment
        // it brings up has its own first EditText, which takes the query.
        first<EditText>(fragment<MainMoreFragment>(main).requireView())!!.performClick()
        val field = first<EditText>(fragment<ResultFragment>(main).requireView())!!
        field.setText(query)
        // Only a key-down of Enter is dispatched, and the test relies on that event alone to run
        // the search.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        return main
    }

    /** The row showing [text] in the list under [root], scrolling the list on until it is laid out. */
    private fun row(root: View, text: String): View {
        val list = first<RecyclerView>(root)!!
        // When the text is not found, the block scrolls the list 40 pixels and yields null, so
        // each retry brings further rows into layout.
        return settle("\"$text\" in the list") { find(list, text) ?: run { list.scrollBy(0, 40); null } }
    }

    /** Content of the tests' own that mentions "tidal": two experts and an industry. */
    private fun addTidalContent() {
        // The test backend's search matches q, ignoring case, against every string value of an
        // item, so these titles and the name Tidal Power all hold "tidal".
        backend.add("experts", """{"id": 7001, "firstname": "Maren", "lastname": "Tide", "title": "Tidal energy lead", "placeId": "bergen",
            "languages": ["NO"], "grade": "E", "offerGroupIds": [7100], "offerIds": [7101]}""")
        // Both experts list offer group 7100, offer 7101 and place bergen, and the perfect match
        // test filters on those values.
        backend.add("experts", """{"id": 7002, "firstname": "Odd", "lastname": "Strand", "title": "Tidal grid engineer", "placeId": "bergen",
            "languages": ["NO", "EN"], "grade": "F", "offerGroupIds": [7100], "offerIds": [7101]}""")
        backend.add("industries", """{"id": 7300, "name": "Tidal Power", "description": "Energy from the tides."}""")
    }

    @Test
    fun aSignedInSearchFromTheMoreTabShowsResultsThatOpen() {
        addTidalContent()
        val main = searchSignedIn("tidal")
        tap(row(fragment<ResultFragment>(main).requireView(), "Maren Tide"))
        assertEquals(ExpertProfileActivity::class.java.name, nextStarted(main).component?.className)
        comeBack(main)
        tap(row(fragment<ResultFragment>(main).requireView(), "Tidal Power"))
        // The industry screen is launched from the recorded intent, so the check below looks at
        // its own content, not just at which screen was started.
        val industry = launch<IndustryActivity>(nextStarted(main))
        shownOrDump(industry, "Tidal Power")
    }

    @Test
    fun aGuestVoiceSearchFromTheSearchTabShowsResults() {
        storeSignIn(UserManager.UserType.GUEST)
        val main = launch<MainGuestActivity>(Intent(context, MainGuestActivity::class.java))
        tab(main, 2)
        // RECORD_AUDIO is granted before the microphone tap so that the search fragment can start
        // listening.
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val mic = fragment<MainSearchFragment>(main).binding.actionIcon
        mic.performClick()
        // The shadow's last recognizer intent is set once startListening has been called, so the
        // block waits for the recognizer to be actually listening, not just created.
        val recognizer = waitFor("the recognizer listening") { ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.takeIf { shadowOf(it).lastRecognizerIntent != null } }
        // A recognition that fails lets the user tap the microphone again.
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        mic.performClick()
        // The second tap's queued work is run on the main looper before the end-of-speech and
        // result callbacks are fired at the recognizer.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(recognizer).triggerOnEndOfSpeech()
        shadowOf(recognizer).triggerOnResults(Bundle().apply {
            // Nora carries the higher confidence score, 0.9 against 0.2 for Oslo, and the check
            // that follows looks for Nora Berg.
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Oslo", "Nora"))
            putFloatArray(SpeechRecognizer.CONFIDENCE_SCORES, floatArrayOf(0.2f, 0.9f))
        })
        shownOrDump(main, "Nora Berg")
    }

    @Test
    fun showMoreListsAllResultsOfOneType() {
        addTidalContent()
        val main = searchSignedIn("tidal")
        // The 2 in this row is the backend's expertsCount for "tidal": both experts seeded above
        // count, typed expert because they carry no type field.
        tap(row(fragment<ResultFragment>(main).requireView(), "2 experts can help with tidal."))
        val more = launch<ShowMoreResultActivity>(nextStarted(main))
        shownOrDump(more, "Maren Tide")
        shownOrDump(more, "Odd Strand")
    }

    @Test
    fun perfectMatchFromTheMoreTabRunsEachStepToTheMatches() {
        addTidalContent()
        // Group offer 7100 and its offer 7101 are the ones both tidal experts list; the backend
        // turns each "/files/" photo path into a URL of its own server.
        backend.add("offers", """{"id": 7100, "type": "group-offer", "title": "Harbour Energy", "photo": {"url": "/files/harbour.png"}}""")
        backend.add("offers", """{"id": 7101, "type": "offer", "title": "Tidal Grids", "parentOfferGroupId": 7100, "photo": {"url": "/files/grids.png"}}""")
        // Bergen is the only city added here; the backend's cities search matches names containing
        // the query, ignoring case, so "Berg" finds it.
        backend.add("cities", """{"placeId": "bergen", "name": "Bergen"}""")
        // Matches all but the place.
        backend.add("experts", """{"id": 7003, "firstname": "Siv", "lastname": "Nord", "placeId": "oslo", "languages": ["NO"], "grade": "E",
            "offerGroupIds": [7100], "offerIds": [7101]}""")
        storeSignIn(UserManager.UserType.SSO)
        val main = launch<MainActivity>(MainActivity.createIntent(context, null, false))
        tab(main, 4)
        waitFor("the perfect match entry") { main.findViewById<View>(R.id.perfectMatchButton) }.performClick()
        val pm = launch<PerfectMatchActivity>(nextStarted(main))
        tap(shownOrDump(pm, "Harbour Energy"))
        tap(shownOrDump(pm, "Tidal Grids"))
        tap(shownOrDump(pm, context.getString(R.string.perfect_match_meeting)))
        // The first AutoCompleteTextView under the window is the place field, and it is used only
        // once it is shown.
        val place = waitFor("the place field") { first<AutoCompleteTextView>(pm.window.decorView)?.takeIf { it.isShown } }
        place.setText("Berg")
        // The dropdown's first row, as the popup shows it.
        val suggestions = waitFor("the place suggestions") { place.adapter?.takeIf { it.count > 0 } }
        // The dropdown row is built by the adapter with the field's parent as its parent view and
        // clicked directly, since the popup itself is not driven.
        suggestions.getView(0, null, place.parent as ViewGroup).performClick()
        tap(shownOrDump(pm, "Norwegian"))
        tap(shownOrDump(pm, context.getString(R.string.perfect_match_client_vp)))
        val result = launch<PerfectMatchResultActivity>(nextStarted(pm))
        // The backend answers an experts search with the first filtered expert as perfectMatch and
        // the rest as otherMatches, in stored order. Maren, added first, is therefore the match
        // and Odd the other; Siv's place oslo fails the bergen filter.
        row(result.window.decorView, "Maren Tide")
        row(result.window.decorView, context.getString(R.string.perfect_match_other_title))
        row(result.window.decorView, "Odd Strand")
        // The title, the match, the others' header, one other and the back button: not the expert elsewhere.
        assertEquals(5, recycler(result).adapter!!.itemCount)
    }

    @Test
    fun aReasonNeedingAMatchWithNoMatchingExpertShowsTheNoResultScreenAndBackReturnsToTheReasons() {
        storeSignIn(UserManager.UserType.SSO)
        // No seed expert belongs to offer group 4.
        val pm = launch<PerfectMatchActivity>(PerfectMatchActivity.createIntent(context, EnumStepPerfectMatch.REASON, groupOfferId = 4))
        for (reason in listOf(R.string.perfect_match_rfx, R.string.perfect_match_meeting)) {
            tap(shownOrDump(pm, context.getString(reason)))
            // The as? cast yields null until the fragment container holds a NoResultFragment.
            waitFor("the no-result screen") { pm.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? NoResultFragment }
            shownOrDump(pm, context.getString(R.string.perfect_match_no_result_title))
            // Back is pressed on the same activity on each pass, so the second reason also shows
            // that returning from the no-result screen leaves the reasons list usable.
            pm.onBackPressed()
            shownOrDump(pm, context.getString(R.string.perfect_match_reasons_title))
            assertFalse(pm.isFinishing)
        }
    }
}
