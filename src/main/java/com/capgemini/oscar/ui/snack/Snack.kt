/*
 * Hosts a SnackViewPager, connects it to a SnackPagerAdapter and tells the cached pages when they
 * start, stop, pause and resume as the user moves between them. Each page change runs through
 * updatePage, which reports the visible page's position, universe and full-screen flag through
 * updateStoryHeader and then notifies the registered listeners. Scroll offsets go to
 * snackNavigationBus. The saved state keeps only the current item. After a restore, that item
 * waits in restoredCurrentPage until the next adapter assignment jumps the pager to it.
 */
package com.capgemini.oscar.ui.snack

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.offer.story.StoryType
import app.ixvenia.ui.DigDeepListener
import app.ixvenia.ui.DigDeepPage
import app.ixvenia.ui.PageDirectionTracker
import app.ixvenia.ui.SnackBase
import app.ixvenia.ui.SnackPagerAdapter
import app.ixvenia.ui.SnackViewPager
import app.ui.common.Universe
import kotlin.random.Random

internal class Snack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SnackBase(context, attrs, defStyleAttr), DigDeepListener, LifecycleObserver {

    /**
     * Views
     */
    private val viewPager: SnackViewPager by lazy {
        // Random.nextInt treats its upper bound as exclusive, so the id falls between 100 and 199.
        SnackViewPager(context).apply {
            id = Random.nextInt(100, 200)
        }
    }

    /**
     * System
     */
    lateinit var snackNavigationBus: PageDirectionTracker
    /**
     * Receives the page position, that page's universe and whether it has a full-screen window,
     * all computed in updatePage.
     */
    var updateStoryHeader: ((Int, Universe, Boolean) -> Unit)? = null
    /**
     * Receives the pager position current when a DigDeep index changes, together with the new,
     * possibly null, index.
     */
    var onDigDeepPageChangeListeners: ((oldStatus: Int, newStatus: Int?) -> Unit)? = null

    /**
     * Data
     */
    var adapter: SnackPagerAdapter? = null
        set(value) {
            // A pending restored page is applied 50 ms later, and the pager stays invisible until
            // the jump is done. The pending value is then cleared so that a later adapter does not
            // jump again.
            field = value
            value?.setListener(this)
            value?.storyType = storyType
            viewPager.adapter = value
            restoredCurrentPage?.let {
                viewPager.visibility = View.INVISIBLE
                viewPager.postDelayed({
                    viewPager.setCurrentItem(it, false)
                    viewPager.visibility = View.VISIBLE
                }, 50)
                restoredCurrentPage = null
            }

            // There is no previous page to stop, so only page 0 is started and reported.
            updatePage(null, 0)
        }
    private val listeners = mutableListOf<(Int) -> Unit>()
    /**
     * This value is copied into the adapter only when the adapter is assigned.
     */
    var storyType: StoryType = StoryType.OFFER_STORY
    var restoredCurrentPage: Int? = null
        set(value) {
            field = value
            // A non-null value also moves the navigation bus and currentPosition at once. Clearing
            // it to null leaves both unchanged.
            value?.let {
                snackNavigationBus.currentPage = value
                currentPosition = value
            }
        }

    /**
     * Holds the position last passed to updatePage, which onIndexChanged reports as the old
     * status.
     */
    private var currentPosition = 0

    init {
        snackNavigationBus.resetToStart()
        restoredCurrentPage?.let { snackNavigationBus.currentPage = it }
        addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Pages are stopped and started, and the header is updated, before the external listeners
        // see the new position.
        viewPager.addPageChangeListener { old, new ->
            updatePage(old, new)
            listeners.forEach { it.invoke(new) }
        }
        viewPager.addPositionOffsetListener { snackNavigationBus.onPageChanged(it) }
        viewPager.offscreenPageLimit = 1
        isFocusableInTouchMode = true
        requestFocus()
    }

    fun addOnPageChangeListener(listener: (Int) -> Unit) {
        listeners += listener
    }

    override fun onTouchLockChanged(enabled: Boolean) {
        viewPager.setSwipeEnabled(enabled)
    }

    override fun onIndexChanged(index: Int?) {
        onDigDeepPageChangeListeners?.invoke(currentPosition, index)
    }

    fun updatePage(old: Int?, new: Int) {
        old?.let { adapter?.getCachedPage(old)?.handleStop() }

        currentPosition = new
        // The header falls back to full-screen and Universe.CULTURE when no cached page exists.
        // For a DigDeepPage, the first of its inner pages decides both values.
        adapter?.getCachedPage(new)?.handleStart()

        var page = adapter?.getCachedPage(new)
        if (page is DigDeepPage) {
            page = page.digDeep.pages.first()
        }

        val fullScreen = page?.hasFullScreenWindow() ?: true
        val universe = page?.universe ?: Universe.CULTURE
        updateStoryHeader?.invoke(new, universe, fullScreen)
    }

    //Swipe to next the Page
    override fun onSnackShown() {
        val current = viewPager.currentItem
        // With no adapter the count is taken as 1, so the pager never advances. With 3 pages,
        // items 0 and 1 move forward and item 2 stays.
        val pages = adapter?.count ?: 1
        if (current < pages - 1) {
            // Only this one programmatic move scrolls slowly. The duration then goes back to 0.3
            // for swipes.
            viewPager.setScrollDuration(2.0)
            viewPager.currentItem = viewPager.currentItem + 1
            viewPager.setScrollDuration(0.3)
        }
    }

    //Swipe to previous the Page
    override fun onSnackDismissed() {
        if (viewPager.currentItem > 0) {
            viewPager.setScrollDuration(2.0)
            viewPager.currentItem = viewPager.currentItem - 1
            viewPager.setScrollDuration(0.3)
        }
    }

    override fun onDetachedFromWindow() {
        // Cached pages are destroyed and the bus is reset before the view is detached.
        adapter?.destroyPages()
        snackNavigationBus.reset()
        super.onDetachedFromWindow()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On back, a DigDeepPage's goToPreviousPage result decides whether the key is
            // consumed. Any other page, or no cached page, falls through to the default handling.
            adapter?.getCachedPage(viewPager.currentItem)?.let { page ->
                if (page is DigDeepPage) {
                    page.goToPreviousPage()
                } else {
                    super.onKeyUp(keyCode, event)
                }
            } ?: super.onKeyUp(keyCode, event)
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    /**
     * On App behind
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        adapter?.getCachedPage(viewPager.currentItem)?.handlePause()
    }

    /**
     * On App resumed
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        adapter?.getCachedPage(viewPager.currentItem)?.handleResume()
    }

    override fun onSaveInstanceState(): Parcelable? {
        return Bundle().apply {
            // The key names must match those read in onRestoreInstanceState.
            putInt("currentPage", viewPager.currentItem)
            putParcelable("superState", super.onSaveInstanceState())
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            val superState = state.getParcelable<Parcelable>("superState")
            // Assigning this runs its setter, so the bus and currentPosition move before any
            // adapter is attached.
            restoredCurrentPage = state.getInt("currentPage")
            super.onRestoreInstanceState(superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }
}
