/*
 * Hosts a StoryStackLayout and fills it with a stack of story pages built from an ItemDelegate
 * adapter. Assigning the adapter rebuilds the stack. The old views and pages are dropped, label
 * heights are seeded, and the adapter creates one page per index from the highest index down to 0.
 * Each page is wrapped by SnackViewFactory and added to the stack, and every page above index 0
 * also gets an inflated title label. The configuration fields are read only during that rebuild,
 * so they must be set before the adapter. Item callbacks and the show, hide, reset and detach
 * paths all forward to the stack.
 */
package com.capgemini.oscar.ui.draggable.digdeep

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.offer.story.StoryType
import app.player.inject.ItemCallback
import app.player.inject.ItemDelegate
import app.player.inject.StoryStackLayout
import app.snack.page.IxveNia
import app.snack.page.SnackViewFactory
import app.ixvenia.ui.DigDeepListener
import app.snack.page.findSnackPage
import com.capgemini.oscar.R
import java.lang.ref.WeakReference

class DigDeep @JvmOverloads constructor(context: Context,
                                         attrs: AttributeSet? = null,
                                         defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr),
        ItemCallback {

    var numberTotalOfPages: Int = 0
    var ixveNia: Int = 0
    var storyType: StoryType = StoryType.OFFER_STORY
    /**
     * Held weakly so this view does not keep the listener alive; the getter returns null once the
     * listener has been collected.
     */
    private var snackCallbackRef: WeakReference<DigDeepListener?>? = null
    var snackCallback: DigDeepListener?
        get() = snackCallbackRef?.get()
        set(value) { snackCallbackRef = WeakReference(value) }

    /**
     * Every assignment, including null, rebuilds all pages at once.
     */
    var adapter: ItemDelegate? = null
        set(value) {
            field = value
            renderPages(value)
        }

    /**
     * Filled in creation order, so the highest index comes first and index 0 comes last.
     */
    val pages: MutableList<IxveNia<*>> = mutableListOf()
    var updateStoryHeaderPosition: ((heightMargin: Int) -> Unit)? = null

    private val storyContainer = StoryStackLayout(context)

    // Read on each access, so it follows the page the stack is on
    val currentIndex get() = storyContainer.currentIndex

    init {
        addView(storyContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onItemSelected() {
        storyContainer.settleAllPages()
    }

    override fun onItemRemoved() {
        storyContainer.settlePreviousPage()
    }

    private fun renderPages(adapter: ItemDelegate?) {
        storyContainer.removeAllViews()
        // Cleared before the null check, so a null adapter leaves an empty stack and an empty
        // list.
        pages.clear()
        adapter?.let {
            val inflater = LayoutInflater.from(context)
            // The adapter's getLayoutRes result is used as the page count. For example, 3 gives
            // indices 2, 1, 0.
            val storyAmount = adapter.getLayoutRes()
            // Every index gets the same label_height pixel size, keyed by index.
            storyContainer.labelsHeights.clear()
            (storyAmount - 1 downTo 0).forEach {
                val size = context.resources.getDimensionPixelSize(R.dimen.label_height)
                storyContainer.labelsHeights.put(it, size)
            }
            (storyAmount - 1 downTo 0).forEach { index ->
                val page = it.createViewHolder(inflater, storyContainer, index, ixveNia)

                // A null page is skipped without stopping the loop, so pages can hold fewer than
                // storyAmount entries.
                if (page != null) {
                    pages.add(page)
                    // unreadCount is set to the page's index.
                    page.unreadCount = index
                    val snackView = SnackViewFactory.createSnackView(page, storyContainer, this, snackCallback, numberTotalOfPages, index, storyType)
                    // Index 0 gets a page but no label; every other index also gets a label.
                    if (index == 0) {
                        storyContainer.addFragment(snackView, index, storyAmount, page.universe)
                    } else {
                        storyContainer.addFragment(snackView, index, storyAmount, page.universe)
                        // A null title gives an empty label.
                        val populatedLabel = page.title ?: ""
                        // Not attached here; addLabel places the label in the stack.
                        val inflatedView = inflater.inflate(R.layout.layout_story_label, storyContainer, false)
                        val labelView = inflatedView.findViewById<TextView>(R.id.label).apply {
                            text = populatedLabel
                        }
                        it.bindViewHolder(this, labelView, index)
                        storyContainer.addLabel(labelView, inflatedView, index, storyAmount)
                    }
                }
            }
        }
        // Copied at rebuild time, so a later change to updateStoryHeaderPosition reaches the stack
        // only on the next adapter assignment.
        storyContainer.updateStoryHeaderPosition = updateStoryHeaderPosition
        // Runs after all pages are added, and also when the adapter is null.
        storyContainer.createDragHelper()
    }

    fun showCurrentPage() = storyContainer.resumePage(currentIndex)

    fun hideCurrentPage() = storyContainer.pausePage(currentIndex)

    fun reset() = storyContainer.finishPageChange()
    fun clearSelection() {
        // Selects no page at position 0 and then schedules the hint.
        storyContainer.changePage(null, 0)
        storyContainer.scheduleHint()
    }

    // Tears down every page still held by the stack
    override fun onDetachedFromWindow() {
        // The views are removed first, and their pages are then destroyed through the stack's
        // weakly held draggable children.
        storyContainer.removeAllViews()
        val draggableChildren = storyContainer.draggableChildren
        for (i in 0 until draggableChildren.size()) {
            // Entries that have already been collected are skipped.
            draggableChildren[i].get()?.let { child ->
                child.findSnackPage()?.destroyStory()
            }
        }
        super.onDetachedFromWindow()
    }
}
