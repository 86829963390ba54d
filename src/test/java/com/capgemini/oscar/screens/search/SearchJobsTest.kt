package com.capgemini.oscar.screens.search

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.core.ui.UserManager
import app.main.more.MainMoreFragment
import app.main.nav.MainSearchFragment
import app.perfectmatch.noresult.NoResultFragment
import app.search.result.adapter.ResultFragment
import com.capgemini.oscar.AppTest
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.search.EnumStepPerfectMatch
import com.capgemini.oscar.api.models.search.ResultType
import com.capgemini.oscar.screens.expert.ExpertProfileActivity
import com.capgemini.oscar.screens.main.guest.MainGuestActivity
import com.capgemini.oscar.screens.main.sso.MainActivity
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

    private inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T =
        waitFor("a ${T::class.java.simpleName}") { fragments(activity).filterIsInstance<T>().firstOrNull { it.view != null } }

    private fun tab(activity: FragmentActivity, index: Int) {
        waitFor("the pager") { first<ViewPager>(activity.window.decorView) }.currentItem = index
    }

    /** Signed in: the MORE tab's search field opens the result screen, where a typed query runs. */
    private fun searchSignedIn(query: String): FragmentActivity {
        storeSignIn(UserManager.UserType.SSO)
        userManager.saveFeatures(false, true, true)
        val main = launch<MainActivity>(MainActivity.createIntent(context, null, false))
        tab(main, 4)
        first<EditText>(fragment<MainMoreFragment>(main).requireView())!!.performClick()
        val field = first<EditText>(fragment<ResultFragment>(main).requireView())!!
        field.setText(query)
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        return main
    }

    @Test
    fun f1ASignedInSearchFromTheMoreTabShowsResultsThatOpen() {
        val main = searchSignedIn("Nora")
        tap(shownOrDump(main, "Nora Berg"))
        assertEquals(ExpertProfileActivity::class.java.name, nextStarted(main).component?.className)
    }

    @Test
    fun f1AGuestVoiceSearchFromTheSearchTabShowsResults() {
        storeSignIn(UserManager.UserType.GUEST)
        val main = launch<MainGuestActivity>(Intent(context, MainGuestActivity::class.java))
        tab(main, 2)
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        fragment<MainSearchFragment>(main).binding.actionIcon.performClick()
        val recognizer = waitFor("the recognizer listening") { ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.takeIf { shadowOf(it).lastRecognizerIntent != null } }
        shadowOf(recognizer).triggerOnEndOfSpeech()
        shadowOf(recognizer).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Oslo", "Nora"))
            putFloatArray(SpeechRecognizer.CONFIDENCE_SCORES, floatArrayOf(0.2f, 0.9f))
        })
        shownOrDump(main, "Nora Berg")
    }

    @Test
    fun f2ShowMoreListsAllResultsOfOneType() {
        storeSignIn(UserManager.UserType.SSO)
        val more = launch<ShowMoreResultActivity>(ShowMoreResultActivity.createIntent(context, "Nora", ResultType.MORE_EXPERT, emptyList(), 1))
        shownOrDump(more, "Nora Berg")
    }

    @Test
    fun f3PerfectMatchSearchesAndShowsTheMatch() {
        storeSignIn(UserManager.UserType.SSO)
        val pm = launch<PerfectMatchActivity>(PerfectMatchActivity.createIntent(context, EnumStepPerfectMatch.REASON, groupOfferId = 1))
        tap(shownOrDump(pm, context.getString(R.string.perfect_match_advise)))
        val result = launch<PerfectMatchResultActivity>(nextStarted(pm))
        shownOrDump(result, "Nora Berg")
    }

    @Test
    fun f3AReasonNeedingAMatchWithNoMatchingExpertShowsTheNoResultScreenAndBackReturnsToTheReasons() {
        storeSignIn(UserManager.UserType.SSO)
        // No seed expert belongs to offer group 4.
        val pm = launch<PerfectMatchActivity>(PerfectMatchActivity.createIntent(context, EnumStepPerfectMatch.REASON, groupOfferId = 4))
        for (reason in listOf(R.string.perfect_match_rfx, R.string.perfect_match_meeting)) {
            tap(shownOrDump(pm, context.getString(reason)))
            waitFor("the no-result screen") { pm.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? NoResultFragment }
            pm.onBackPressed()
            shownOrDump(pm, context.getString(R.string.perfect_match_reasons_title))
            assertFalse(pm.isFinishing)
        }
    }
}
