/*
 * Runs the app's network layer against the local backend that AppTest starts. It covers four
 * cases: an expired access token that gets refreshed, a refused refresh that logs the user out,
 * backend faults mapped to the app's exception types, and a slow reply that is recovered from.
 * Each test first stores a signed-in SSO user, then sets up the backend, then acts. The acting
 * step either opens the main screen and polls the UI through runUntil, or calls the news store's
 * home request directly and inspects its result or the exception captured by failure.
 */
package app.repository

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.UserManager
import app.di.feature.DataComponent
import app.screens.main.BaseMainActivity
import com.capgemini.oscar.AppTest
import com.capgemini.oscar.api.errors.BlackListException
import com.capgemini.oscar.api.errors.MissingMandatoryFieldException
import com.capgemini.oscar.api.errors.ParsingException
import com.capgemini.oscar.api.errors.ResourcesNotFoundException
import com.capgemini.oscar.api.errors.ServerException
import com.capgemini.oscar.api.models.news.HomeNewsType
import com.capgemini.oscar.screens.auth.HelloLoginActivity
import com.capgemini.oscar.screens.main.sso.MainActivity
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NetworkJobsTest : AppTest() {

    /**
     * Looked up through the Hilt entry point on every read, so each test gets the store from its
     * own application's object graph.
     */
    private val news get() = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), DataComponent::class.java).preferenceStore

    private fun openMain(): MainActivity = launch(BaseMainActivity.createIntent(RuntimeEnvironment.getApplication(), UserManager.UserType.SSO))

    /**
     * Walks the tree depth first and collects this view, if it is a list, plus every nested
     * RecyclerView; a view that is neither a list nor a group gives an empty list.
     */
    private fun View.lists(): List<RecyclerView> =
        listOfNotNull(this as? RecyclerView) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).lists() } } ?: emptyList())

    /** Like waitFor, letting the app's delays run out too. */
    private fun <T> runUntil(what: String, done: () -> T?): T = waitFor(what) {
        // Each poll adds 50 ms of main-looper time on top of the 16 ms that waitFor idles, so
        // delayed work the app posts comes due sooner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    private fun home() = runBlocking { news.home(null, HomeNewsType.TOP_NEWS) }

    /**
     * AssertionError is an Error, not an Exception, so the catch below lets it through and a call
     * that succeeds fails the test.
     */
    private fun failure(call: () -> Any?): Exception = try {
        call()
        throw AssertionError("no exception")
    } catch (e: Exception) {
        e
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheFeedGoesOn() {
        storeSignIn(UserManager.UserType.SSO)
        // Both tokens are kept so that each can be checked for replacement afterwards.
        val stored = userManager.jwtToken to userManager.refreshToken
        // Expiry comes after storing the sign-in, so the app's first request goes out with a token
        // the backend now rejects.
        backend.expireAccessTokens()
        val main = openMain()
        // The feed counts as loaded once any list has at least one item; a list with no adapter
        // counts as zero items.
        runUntil("the news feed") { main.window.decorView.lists().firstOrNull { (it.adapter?.itemCount ?: 0) > 0 } }
        assertNotEquals(stored.first, userManager.jwtToken)
        assertNotEquals(stored.second, userManager.refreshToken)
        // No started activity means the app did not leave for the sign-in screen.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aRefusedRefreshLogsOutToTheSignInScreen() {
        storeSignIn(UserManager.UserType.SSO)
        backend.expireAccessTokens()
        // With the access token expired and the refresh token revoked, the refresh cannot succeed.
        backend.revokeRefreshTokens()
        val main = openMain()
        assertEquals(HelloLoginActivity::class.java.name, runUntil("the sign-in screen") { shadowOf(main).nextStartedActivity }.component?.className)
        assertNull(userManager.jwtToken)
        assertEquals(UserManager.UserType.UNKNOWN, userManager.userType)
    }

    @Test
    fun serverAndParsingFaultsMapToTheAppsExceptions() {
        storeSignIn(UserManager.UserType.SSO)
        // Each entry pairs a (status, body) reply with the exception expected from it. For
        // example, a 200 reply with the truncated body {"sections": [ should give
        // ParsingException, and a 200 reply whose section object is empty should give
        // MissingMandatoryFieldException.
        val faults = listOf(
            403 to "{}" to BlackListException::class,
            404 to "{}" to ResourcesNotFoundException::class,
            500 to "{}" to ServerException::class,
            200 to "{\"sections\": [" to ParsingException::class,
            200 to "{\"sections\": [{}]}" to MissingMandatoryFieldException::class
        )
        // One fault is queued before each home() call, so every call meets its own reply.
        faults.forEach { (fault, expected) ->
            backend.queueFault(fault.first, fault.second)
            val e = failure { home() }
            // The message names the status, the body and the exception actually caught.
            assertTrue("${fault.first} ${fault.second} gave $e", expected.isInstance(e))
        }
    }

    @Test
    fun aTimedOutCallIsRetriedAndGoesOn() {
        storeSignIn(UserManager.UserType.SSO)
        // The third argument is 12_000. Per the test's name and assertion, home() is still
        // expected to return sections.
        backend.queueFault(200, "{}", 12_000)
        assertTrue(home().newsSections!!.isNotEmpty())
    }
}
