/*
 * Walks the app by touch events dispatched to the root view, rather than by performClick, so that
 * hit-testing is exercised. touch() first waits for layout and checks that the control is shown,
 * has a size and lies inside the root. It then checks that a touch at the control's centre reaches
 * it. Only after that does it send down and up events at that centre and settle. next() launches
 * whatever the current activity started, and tab() touches a bottom-bar entry, then waits until
 * the pager has finished scrolling to that page. The two tests chain these steps from the launcher
 * to the news list or to log-out.
 */
package com.capgemini.oscar

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.favorite.question.YesNoQuestionSheet
import app.screens.main.news.MainNewsFragment
import app.dataprotection.guest.GuestDataProtectionFragment
import app.rgpd.dialog.di.SsoNoticeFragment
import app.ui.binding.CollapsingAppBarBinding
import app.ui.binding.CoordinatorCardBinding
import app.ui.binding.ExpertHeaderBinding
import app.ui.binding.WebViewBinding
import app.auth.sso.SsoWebFragment
import com.capgemini.oscar.screens.auth.HelloLoginActivity
import com.capgemini.oscar.screens.main.firebase
import com.capgemini.oscar.screens.news.simple.SimpleNewsActivity
import com.capgemini.oscar.screens.splash.SplashActivity
import com.capgemini.oscar.ui.bottomnav.BottomNavBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A person's way in on a phone of 360 by 740 dp, by touch from the launcher: sign-in, the notice, the
 * main screen and each of its tabs, a news in the list and the log-out question, as a guest and signed in. Each control touched must have a size,
 * lie on the screen and be the view a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class WalkTest : AppTest() {

    /**
     * Runs the shared firebase() setup before every test.
     */
    @Before
    fun host() = firebase()

    /**
     * Walks up from v through its parents; it stops with false at the first parent that is not a
     * View.
     */
    private fun isInside(parent: View, v: View): Boolean = v === parent || (v.parent as? View)?.let { isInside(parent, it) } ?: false

    /** The clickable view a touch at (x, y) of [v]'s window reaches, topmost first. */
    private fun reached(v: View, x: Int, y: Int): View? {
        // Window coordinates are used, so boxes of views at different depths can be compared
        // directly.
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        // A view that is not visible, or that does not contain the point, is skipped together with
        // all of its children.
        if (v.visibility != View.VISIBLE || !Rect(at[0], at[1], at[0] + v.width, at[1] + v.height).contains(x, y)) return null
        // Children are tried from last to first, because later children draw on top; the first
        // clickable hit wins.
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) reached(v.getChildAt(i), x, y)?.let { return it }
        // Null here lets the caller go on to the next sibling below.
        return v.takeIf { it.isClickable }
    }

    private fun touch(control: View) {
        val root = control.rootView
        // Waits until the root has a width and no layout is pending, so the location read next is
        // current.
        settle("the screen laid out") { root.takeIf { it.width > 0 && !it.isLayoutRequested } }
        val at = IntArray(2).also { control.getLocationInWindow(it) }
        val box = Rect(at[0], at[1], at[0] + control.width, at[1] + control.height)
        // runCatching covers views with no id or no resource entry name, which then show as null.
        val name = "${control.javaClass.simpleName} ${runCatching { control.resources.getResourceEntryName(control.id) }.getOrNull()}"
        assertTrue("$name is shown", control.isShown)
        assertTrue("$name has a size: $box", !box.isEmpty)
        // The whole box must lie within the root. For example, on a root 1080 px wide, a box from
        // x = 1000 with width 100 ends at 1100 and fails.
        assertTrue("$name lies on the screen: $box", Rect(0, 0, root.width, root.height).contains(box))
        val hit = reached(root, box.centerX(), box.centerY())
        // The hit is accepted if it is inside the control, for example a clickable child, or if
        // the control is inside it, for example a clickable ancestor.
        assertTrue("a touch on $name reaches it, not $hit", hit != null && (isInside(control, hit) || isInside(hit, control)))
        val t = SystemClock.uptimeMillis()
        // Down and up share one down time; the up event comes 50 ms later, both at the exact float
        // centre.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, box.exactCenterX(), box.exactCenterY(), 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, box.exactCenterX(), box.exactCenterY(), 0))
        // A condition that always holds gives one waitFor pass, letting the looper run so the
        // click's work happens.
        settle("the touch handled") { true }
    }

    /**
     * Waits for the started intent, then builds and resumes its activity; the FragmentActivity
     * type comes from launch's type parameter.
     */
    private fun next(activity: Activity): FragmentActivity = launch(nextStarted(activity))

    private fun tab(main: FragmentActivity, index: Int) {
        touch(main.findViewById<BottomNavBar>(R.id.bottomNav).getChildAt(index))
        // Each poll calls computeScroll and checks both the page index and scrollX. For example,
        // index 2 on a pager 1080 px wide needs scrollX 2160.
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        // The pager scrolls a step on each frame the host draws.
        settle("page $index in place") { pager.computeScroll(); pager.takeIf { it.currentItem == index && it.scrollX == index * it.width } }
    }

    /**
     * Touches every bottom-bar child in order, starting at index 0.
     */
    private fun tabs(main: FragmentActivity) = repeat(main.findViewById<BottomNavBar>(R.id.bottomNav).childCount) { tab(main, it) }

    /**
     * The cast fails if the splash routes anywhere other than the sign-in screen.
     */
    private fun hello() = next(Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()) as HelloLoginActivity

    @Test
    fun aGuestGoesInByTouch() {
        val hello = hello()
        // The title text starts the guest path.
        touch(hello.binding.titleText)
        val notice = next(hello)
        // Polls until the tagged fragment exists and has the guest notice type, then touches its
        // allow button.
        touch((waitFor("the notice") { notice.supportFragmentManager.findFragmentByTag("DataProtectionNoticeFragment") as? GuestDataProtectionFragment }.viewBinding as CoordinatorCardBinding).allowButton)
        val main = next(notice)
        tabs(main)
        // Goes back to the first tab after the full walk, before reaching into the news list.
        tab(main, 0)
        // settle returns the first laid-out row once the news fragment's list has one.
        touch(settle("the news") { fragments(main).filterIsInstance<MainNewsFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0) })
        assertEquals(SimpleNewsActivity::class.java.name, nextStarted(main).component?.className)
    }

    @Test
    fun aStaffMemberSignsInByTouch() {
        val hello = hello()
        // The linear layout starts the staff sign-in path.
        touch(hello.binding.linearLayout)
        val notice = next(hello)
        touch((waitFor("the notice") { notice.supportFragmentManager.findFragmentByTag("DataProtectionNoticeFragment") as? SsoNoticeFragment }.viewBinding as ExpertHeaderBinding).title)
        val auth = next(notice)
        val web = (waitFor("the sign-in page") { auth.supportFragmentManager.findFragmentByTag("AuthFragment") as? SsoWebFragment }.viewBinding as WebViewBinding).webView
        waitFor("the sign-in page") { shadowOf(web).lastLoadedUrl }
        // Hands the web client a redirect carrying a code, as the sign-in page would.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://app.corp.example/auth_redirect?code=abc")
        val onBoarding = next(auth)
        // The onboarding layout is bound from the first child of the content view.
        val steps = CollapsingAppBarBinding.bind((onBoarding.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        // Three touches, each waiting until the button shows a non-empty label.
        repeat(3) { touch(waitFor("the step's button") { steps.agreeButton.takeIf { it.text.isNotEmpty() } }) }
        val main = next(onBoarding)
        tabs(main)
        touch(main.findViewById(R.id.logoutButton))
        // The sheet lambda returns null until the question sheet has a view; its second text is
        // the answer touched.
        touch(waitFor("the log-out question", done = sheet<YesNoQuestionSheet>(main)).findViewById(R.id.second_text))
        assertEquals(HelloLoginActivity::class.java.name, nextStarted(main).component?.className)
    }
}
