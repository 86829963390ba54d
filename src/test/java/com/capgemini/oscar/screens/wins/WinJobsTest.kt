package com.capgemini.oscar.screens.wins

import androidx.recyclerview.widget.RecyclerView
import app.core.ui.UserManager
import app.screens.wins.detail.WinDetailFragment
import app.ui.binding.WinDetailBinding2
import com.capgemini.oscar.AppTest
import com.capgemini.oscar.screens.wins.detail.WinDetailActivity
import com.capgemini.oscar.screens.wins.list.WinsListActivity
import com.capgemini.oscar.screens.wins.submit.WinSubmitActivity
import com.capgemini.oscar.screens.wins.submit.WinSubmitFragment
import app.screens.wins.list.WinsListFragment
import app.ui.binding.CollapsingToolbarBinding3
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WinJobsTest : AppTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    /** Waits as [waitFor] does, letting the main looper's clock run on so delayed work (loaders, animations) happens. */
    private fun <T> settle(what: String, done: () -> T?): T = waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private fun recycler(activity: android.app.Activity): RecyclerView {
        fun find(v: android.view.View): RecyclerView? = v as? RecyclerView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return waitFor("a list") { find(activity.window.decorView) }
    }

    /** I1: the list from user-wins opens a win, whose detail comes from user-wins/{uuid}. */
    @Test
    fun aWinFromTheListOpensItsDetail() {
        storeSignIn(UserManager.UserType.SSO)
        val activity = launch<WinsListActivity>(WinsListActivity.createIntent(context, isMine = false))
        val list = recycler(activity)
        settle("the win row") { list.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        val intent = settle("the next screen") { shadowOf(activity).nextStartedActivity }
        assertEquals(WinDetailActivity::class.java.name, intent.component?.className)
        val detail = launch<WinDetailActivity>(intent)
        val binding = (detail.supportFragmentManager.findFragmentByTag("WinDetailFragment") as WinDetailFragment).viewBinding as WinDetailBinding2
        settle("the win's title") { binding.titleTextView.text.toString().takeIf { it == "North Bank cloud deal" } }
        assertEquals("North Bank", binding.clientNameTextView.text.toString())
    }

    /** I2: the submit entry probes user-wins/customers?searchString=test and, allowed, opens the form at its second step. */
    @Test
    fun theSubmitEntryOpensTheFormWhenAllowed() {
        storeSignIn(UserManager.UserType.SSO)
        val activity = launch<WinsListActivity>(WinsListActivity.createIntent(context, isMine = false))
        val list = (activity.supportFragmentManager.findFragmentByTag("WinListFragment") as WinsListFragment).viewBinding as CollapsingToolbarBinding3
        list.title.performClick()
        val intent = settle("the submit screen") { shadowOf(activity).nextStartedActivity }
        assertEquals(WinSubmitActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra("IS_ALLOWED", false))
        val submit = launch<WinSubmitActivity>(intent)
        settle("the form") { submit.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()?.childFragmentManager?.fragments?.firstOrNull { it is WinSubmitFragment } }
    }
}
