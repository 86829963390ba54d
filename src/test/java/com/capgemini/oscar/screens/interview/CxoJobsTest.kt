package com.capgemini.oscar.screens.interview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.core.ui.UserManager
import com.capgemini.oscar.AppTest
import com.capgemini.oscar.screens.main.sso.MainActivity
import com.capgemini.oscar.screens.offer.OfferActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CxoJobsTest : AppTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() = storeSignIn(UserManager.UserType.SSO)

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
    fun d1TheCxOTabListsTopicsAndOpensATopic() {
        val main = launch<MainActivity>(MainActivity.createIntent(context, null, false))
        waitFor("the pager") { main.window.decorView.findPager() }.currentItem = 2
        tap(shown({ main.window.decorView }, "Sustainability"))
        shown({ main.window.decorView }, "A CFO on green finance")
    }

}
