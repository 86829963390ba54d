/*
 * Stacks story pages (DraggableChild) with their labels and shadows in one frame layout and lets
 * the user drag pages vertically through a ViewDragHelper. Pages and labels are added by position
 * into SparseArrays of weak references, and most loops walk keys 0 until size(), so positions are
 * expected to run from 0 without gaps. Touches pass through acceptMotionEvent before the drag
 * helper sees them. The callback captures a page, keeps its dragY in sync and fans drag progress
 * out to the listeners from attachPageListeners; on release it either moves to the next page or
 * settles the page back. dragEnabled works as a lock that release and settle animations clear, and
 * that idle drag state or animation end restores.
 */
package app.player.inject

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import app.core.ui.UserManager
import app.ui.common.Universe
import app.ui.draggable.state.DragState
import app.ixvenia.ui.findIxveNiaChild as findIxveNia
import app.ui.bindings.ViewUtils
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import java.lang.ref.WeakReference
import timber.log.Timber
import com.capgemini.oscar.R

class StoryStackLayout(context: Context, attributeSet: AttributeSet? = null,
                       defStyleAttr: Int = 0)
    : InjectableFrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Must be assigned before scheduleHint, onPageCaptured or a posted HintRunnable runs, or the
     * lateinit access throws.
     */
    lateinit var userManager: UserManager

    // Last state reported by the drag helper callback
    private var dragState = 0
    /**
     * Set in onViewCaptured and cleared at the end of onViewReleased; onViewDragStateChanged
     * records new states only while it is set.
     */
    private var capturedPage: DraggableChild? = null

    /**
     * Position of the selected page, written by changePage and read by settlePreviousPage and
     * onPageCaptured.
     */
    var currentIndex = 0

    /**
     * Keeps scheduleHint from firing more than once per layout instance.
     */
    private var hintShown = false
    /**
     * True from changePage until finishPageChange; while true, dragging page 0 reports its top to
     * updateStoryHeaderPosition.
     */
    private var pageSelected = false

    /**
     * Lock read by tryCaptureView, settlePreviousPage and settleAllPages; a captured page cannot
     * be replaced and settles cannot overlap while it is false.
     */
    private var dragEnabled = true
    /**
     * Reset by each settle call so that only the first animatePageSettle of that batch attaches
     * the changePage listener.
     */
    private var animationRunning = false

    var updateStoryHeaderPosition: ((Int) -> Unit)? = null
    /**
     * Built once here and replaced by createDragHelper after the page children exist.
     */
    private var dragHelper = ViewDragHelper.create(this, 1f, DragHelperCallback())

    var draggableChildren: SparseArray<WeakReference<DraggableChild>> = SparseArray()

    var labels: SparseArray<WeakReference<View>> = SparseArray()
    var labelsContainer: SparseArray<WeakReference<View>> = SparseArray()
    /**
     * Label height per position; a position that was never filled reads as 0, so every offset for
     * it collapses to 0.
     */
    var labelsHeights: SparseIntArray = SparseIntArray()
    private val shadowHeight: Int = ViewUtils.dpToPx(10, context)
    /**
     * Maps the ordered index the drag helper asks for to a real child index; filled once by
     * initChildOrders.
     */
    var childOrders: MutableMap<Int, Int> = mutableMapOf()

    /**
     * Builds the order map before swapping in a new helper, so it should run after pages, labels
     * and shadows have been added.
     */
    fun createDragHelper() {
        initChildOrders()
        dragHelper = ViewDragHelper.create(this, 1f, DragHelperCallback())
    }

    /**
     * Pages that were collected or never added are skipped silently through the safe calls.
     */
    fun notifyPagePause(position: Int) {
        draggableChildren.get(position)?.get()?.findIxveNia()?.handlePause()
    }

    fun pausePage(position: Int) {
        draggableChildren.get(position)?.get()?.findIxveNia()?.handlePause()
    }

    private fun enableDragging() {
        dragEnabled = true
    }

    // Called when the drag helper starts dragging; nothing to do here
    private fun onDragStarted() {
    }

    fun resumePage(position: Int) {
        // Paired with stopPage: a page's hook is destroyed when it is captured and created again
        // when its release starts a settle.
        draggableChildren.get(position)?.get()?.findIxveNia()?.onCreateHook()
    }

    fun stopPage(position: Int) {
        draggableChildren.get(position)?.get()?.findIxveNia()?.onDestroyHook()
    }

    /**
     * The old page's child is stopped before the new one starts; a null oldPosition only starts
     * the new page.
     */
    fun changePage(oldPosition: Int?, newPosition: Int) {
        currentIndex = newPosition
        pageSelected = true
        oldPosition?.let {
            draggableChildren.get(it)?.get()?.findIxveNia()?.handleStop()
        }
        draggableChildren.get(newPosition)?.get()?.findIxveNia()?.handleStart()
    }

    fun finishPageChange() {
        // Also resets the header offset to 0 and stops every page's child, including the one
        // changePage started.
        pageSelected = false
        updateStoryHeaderPosition?.invoke(0)
        for (index in 0 until draggableChildren.size()) {
            draggableChildren.get(index).get()?.findIxveNia()?.handleStop()
        }
    }

    // Animates the page back to its undragged position, starting 140 ms earlier than the given delay
    fun animatePageSettle(child: DraggableChild, startDelay: Long, oldPosition: Int, newPosition: Int): Long {

        // The returned delay lets callers chain pages, each starting 140 ms before the one
        // scheduled before it.
        var delay = startDelay

        val childHeight = child.height
        // Runs from the page's current top back to yWhenNotDragged.
        val animator = ValueAnimator.ofFloat(child.top.toFloat(), child.yWhenNotDragged.toFloat())

        // Each frame lays the page out at the new top with its height unchanged and notifies drag
        // progress, so labels, content alpha and shadow follow just as in a finger drag.
        animator.addUpdateListener { animation ->
            val y: Int = (animation.animatedValue as Float).toInt()
            child.dragY = y
            child.layout(child.left, y, child.right, y + childHeight)
            child.notifyDragProgress()
        }

        // Only the first call after a settle entry point reaches this branch. In settleAllPages
        // that is page 0, which gets the longest delay and so ends last; changePage therefore
        // fires once all pages are back.
        if (!animationRunning) {
            animationRunning = true
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    changePage(oldPosition, newPosition)
                    dragEnabled = true
                }
            })
        }

        // Every animated page clears its dragged flag and reopens the lock when its own animation
        // ends.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                child.dragged = false
                enableDragging()
            }
        })

        // Example: settleAllPages with 3 pages passes 420, so the pages start after 280, 140 and 0
        // ms, and the highest position moves first. settlePreviousPage passes 140, which gives no
        // delay.
        delay -= 140
        animator.startDelay = delay
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator()
        animator.start()
        return delay
    }

    /**
     * Drives the settle started by settleCapturedViewAt in onViewReleased, asking for another
     * frame until the helper reports that it has finished.
     */
    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    /**
     * Pages are checked in key order, skipping dragged or collected ones. A clickable active view
     * rejects and is clicked when the touch lifts; an active hit goes to acceptDraggableChild; a
     * miss on the last two pages rejects. True when no page decides.
     */
    fun acceptMotionEvent(ev: MotionEvent): Boolean {

        Timber.tag("DigDeep").d("acceptMotionEvent ?")

        for (index in 0 until draggableChildren.size()) {

            val child = draggableChildren.get(index).get()

            child?.let {

                // Pages already dragged up are skipped, so the touch is tested against the pages
                // left below them.
                if (!child.isDragged()) {
                    val hitTest = child.hitTest(ev)
                    hitTest.deleteFab?.let {
                        if (ev.actionMasked == MotionEvent.ACTION_UP) {
                            it.performClick()
                            Timber.tag("DigDeep").d("acceptMotionEvent clickable child clicked")
                        }
                        return false
                    }
                    if (hitTest.isActive) {
                        return acceptDraggableChild(it, hitTest)
                    } else {
                        if (it.isLastTwo()) {
                            Timber.tag("DigDeep").d("acceptMotionEvent false : because last 2")
                            return false
                        }
                    }
                }
            }
        }
        Timber.tag("DigDeep").d("acceptMotionEvent true")
        return true
    }

    /**
     * Returns the inverse of hitTest.isEnabled. An enabled hit area makes the layout decline the
     * gesture and leaves it to the page's content, while a disabled one lets the layout take it.
     */
    private fun acceptDraggableChild(child: DraggableChild, hitTest: DragState): Boolean {
        val deleteFab = hitTest.deleteFab
        var accept = false
        Timber.tag("DigDeep").d("acceptMotionEvent contains ${child.position} + ${hitTest.deleteFab}")
        deleteFab?.let {
            if (deleteFab.isClickable) {
                deleteFab.performClick()
                Timber.tag("DigDeep").d("acceptMotionEvent clicked")

                return false
            }
        }

        // The last two pages never become draggable from here, matching the miss case in
        // acceptMotionEvent.
        if (child.isLastTwo()) {
            Timber.tag("DigDeep").d("acceptMotionEvent false : because last 2")
            return false
        } else {
            accept = hitTest.isEnabled
        }

        Timber.tag("DigDeep").d("acceptMotionEvent ${!accept} inscrollable = ${hitTest.fab}")
        return !accept
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {

        // Evaluated first, but shouldInterceptTouchEvent still runs on every event so the helper
        // keeps tracking the gesture even when the answer is no.
        val accept = acceptMotionEvent(event)

        var returnValue = false
        try {
            Timber.tag("DigDeep").d("onIntercept try $accept")
            // A NullPointerException from the helper is logged and treated as not intercepting.
            returnValue = dragHelper.shouldInterceptTouchEvent(event)
        } catch (e: NullPointerException) {
            Timber.tag("DigDeep").d("onIntercept catch ${e.message}")
        }

        Timber.tag("DigDeep").d("onIntercept return $accept $returnValue")

        // The layout intercepts only when both the page test and the drag helper agree.
        return accept && returnValue
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Pages learn the new layout height before the superclass handles the size change.
        for (i in 0 until draggableChildren.size()) {
            draggableChildren.get(i).get()?.updateHeight(h)
        }
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Secondary pointer lifts bypass the helper entirely.
        if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) {
            Timber.tag("DigDeep").d("onTouch masked true")
            return super.onTouchEvent(event)
        }

        // While the helper is dragging or settling, events go to it even if acceptMotionEvent
        // refuses, so an ongoing gesture is not cut off.
        if (acceptMotionEvent(event) || isSettling()) {
            try {
                Timber.tag("DigDeep").d("onTouch accept true")
                dragHelper.processTouchEvent(event)
            } catch (e: Exception) {
                Timber.tag("DigDeep").d("onTouch catch ${e.message}")
            }
            // Returning true keeps the rest of the gesture coming here even when processTouchEvent
            // threw and the exception was swallowed.
            return true
        } else {

            Timber.tag("DigDeep").d("onTouch else")
            return super.onTouchEvent(event)
        }
    }

    fun addLabel(label: TextView, container: View, position: Int, pageCount: Int) {

        val containerLayoutParams = container.layoutParams

        // Containers without FrameLayout params keep their own placement. Otherwise, with
        // pageCount 4, position 1 and a label height of 50, the bottom margin is (4-1-1)*50 = 100
        // px.
        if (containerLayoutParams is FrameLayout.LayoutParams) {
            val itemHeight = labelsHeights.get(position)
            containerLayoutParams.gravity = Gravity.BOTTOM
            containerLayoutParams.bottomMargin = ((pageCount - position - 1) * itemHeight)
            container.layoutParams = containerLayoutParams
        }

        addView(container)

        // Only the label at position 1 starts visible; the others stay transparent until drag
        // listeners fade them in.
        if (position != 1) {
            label.alpha = 0f
        }

        labels.put(position, WeakReference(label))
        labelsContainer.put(position, WeakReference(container))
    }

    fun addFragment(view: View, postion: Int, pageCount: Int, universe: Universe) {

        val child = DraggableChild(context)
        // Fill labelsHeights for this position first; it feeds the bottom spacing, e.g. pageCount
        // 3, position 0 and height 60 give (3-0-1)*60 = 120.
        val labelsHeight = labelsHeights[postion]

        child.setPageInfo(postion, pageCount, ((pageCount - postion - 1) * labelsHeight))
        child.setupContent(view, universe)

        child.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        draggableChildren.put(postion, WeakReference(child))

        // The page and then its shadow are added in this order; initChildOrders relies on telling
        // pages apart from the other children, so the shadow must not be a DraggableChild.
        addView(child)

        val shadow = View(context)
        // shadow background drawable
        shadow.setBackgroundResource(R.drawable.story_shadow)
        addView(shadow, ViewGroup.LayoutParams.MATCH_PARENT, shadowHeight)
        // The page keeps its shadow so the listener below can move it with the drag.
        child.shadowView = shadow

        attachPageListeners(child)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun attachPageListeners(child: DraggableChild) {

        child.addListener(object : DragListener {
            override fun onDragProgress(page: DraggableChild, progress: Float, currentPos: Int, pageLength: Int) {
                // As page n moves with progress p, the label container at n+1 fades to 1-p and is
                // set to GONE below 0.1 (p above 0.9); the label at n+2 fades in with p.
                labelsContainer.get(page.position + 1)?.get()?.let {

                    it.alpha = 1f - (1f * progress)
                    it.visibility = if (it.alpha < 0.1f) View.GONE else View.VISIBLE
                }
                // Equivalent to position+1 <= labels.size(); a missing label key yields null and
                // is skipped.
                if (page.position + 1 + 1 <= labels.size() + 1) {
                    labels.get(page.position + 1 + 1)?.get()?.let {
                        it.alpha = 0f + 1f * (progress)
                    }
                }
            }
        })


        child.addListener(ContentAlphaListener())

        child.addListener(object : DragListener {
            override fun onDragProgress(page: DraggableChild, progress: Float, currentPos: Int, pageLength: Int) {

                // The next page shifts its label offset with this page's progress, using the
                // container at that next position.
                draggableChildren.get(page.position + 1)?.get().let {
                    it?.applyLabelOffset(progress, labelsContainer.get(page.position + 1).get())
                }
            }
        })



        child.addListener(object : DragListener {
            override fun onDragProgress(page: DraggableChild, progress: Float, currentPos: Int, pageLength: Int) {

                // Only page 0 drives the story header, and only while a page change is marked.
                if (page.position == 0 && pageSelected) {
                    updateStoryHeaderPosition?.invoke(page.top)
                }

                // The shadow is moved to pageLength minus the page's bottom spacing on every
                // progress update.
                val shadowBreathingSpace = (pageLength - page.spacingBottom)
                val shadow = page.shadowView

                shadow?.let {
                    it.translationY = shadowBreathingSpace * 1f
                }
            }
        })
    }

    fun scheduleHint() {
        // Needs more than one page and runs at most once; the flag is checked now, and
        // HintRunnable checks it again later.
        if (!hintShown && draggableChildren.size() > 1) {
            if (userManager.shouldShowTutorialBounceDigdeep()) {
                val child = draggableChildren.get(0)

                hintShown = true

                child?.get()?.let {

                    // Page 0 bounces at once, and the drag animation follows after 4400 ms unless
                    // a capture has cleared the tutorial flag through onPageCaptured in the
                    // meantime.
                    it.startBounceAnimation()

                    it.postDelayed(HintRunnable(it, this), 4400)
                }
            }
        }
    }

    fun settlePreviousPage() {

        // Ignored while a drag release or another settle holds the lock.
        if (!dragEnabled) {
            return
        }

        animationRunning = false
        dragEnabled = false

        // The page above the current one is animated back. When currentIndex is 0 there is no key
        // -1, so the lock is released right away.
        val child = draggableChildren.get(currentIndex - 1)?.get()

        child?.let { item ->
            animatePageSettle(item, 140, currentIndex, currentIndex - 1)
        } ?: run {
            dragEnabled = true
        }

    }

    fun settleAllPages() {

        if (!dragEnabled) {
            return
        }

        animationRunning = false
        dragEnabled = false

        // 140 ms per page, so the chain returned by animatePageSettle ends at a delay of 0 for the
        // last page.
        var startDelay = 140L * draggableChildren.size()

        for (index in 0 until draggableChildren.size()) {
            val child = draggableChildren.get(index).get()

            child?.let { item ->
                startDelay = animatePageSettle(item, startDelay, draggableChildren.size() - 1, 0)

            } ?: run {
                dragEnabled = true
            }
        }
    }

    private inner class DragHelperCallback : ViewDragHelper.Callback() {

        override fun getOrderedChildIndex(index: Int): Int {
            // Called on each lookup but builds the map only while it is empty; children added
            // after the first build are not reflected.
            initChildOrders()

            val order = childOrders.get(index)
            return if (order != null) {
                order
            } else {
                super.getOrderedChildIndex(index)
            }
        }

        override fun getViewVerticalDragRange(child: View): Int {
            // A non-zero range lets the helper capture and intercept vertical drags on pages;
            // other children get 0.
            return when (child) {
                is DraggableChild -> child.height
                else -> 0
            }
        }

        override fun onViewDragStateChanged(state: Int) {

            // Repeated reports of the same state are ignored.
            if (state == dragState) {
                return
            }

            // Going idle always reopens the lock, whether or not a page is captured.
            if (state == 0) {
                dragEnabled = true
            }

            // dragState advances only while a page is captured; isSettling reads the last state
            // recorded this way.
            capturedPage?.let {

                if ((dragState == 1 || dragState == 2)
                        && state == 0 && it.dragY == 0) {

                    enableDragging()
                }

                if (state == 1) {
                    onDragStarted()
                }

                dragState = state
            }

        }

        override fun onViewPositionChanged(changedView: View, dragPositionX: Int, dragPositionY: Int,
                       deltaDragX: Int, deltaY: Int) {

            // Keeps the page's dragY equal to its new top so listeners and onViewReleased see the
            // live position.
            if (changedView is DraggableChild) {
                changedView.dragY = dragPositionY
                changedView.notifyDragProgress()
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {

            when (releasedChild) {
                is DraggableChild -> {
                    // Locked until the helper reports idle or a settle animation ends.
                    dragEnabled = false

                    Timber.tag("DigDeep").d("onViewReleased ${releasedChild.position} + isDragged = ${releasedChild.isDragged()}")

                    // A page already at or past its dragged-up position is marked dragged and
                    // selection moves to the next page without any settle.
                    if (releasedChild.dragY <= releasedChild.yWhenDragged) {

                        releasedChild.dragged = true
                        changePage(releasedChild.position, releasedChild.position + 1)

                        return
                    } else {
                        releasedChild.dragged = false
                    }

                    // With a height of 1000 the threshold is -500. At dragY -300 and yvel -200 the
                    // page returns to yWhenNotDragged; at dragY -600 it goes up to yWhenDragged,
                    // and so does any fling faster than -800 whatever the distance. A fling above
                    // 800 always sends it back down.
                    val isVelocityEnough = yvel > 800
                    val isVelocityMaxed = yvel < -800
                    val isDragLengthEnough = releasedChild.dragY > (-1 * releasedChild.height) / 2

                    val isSettlingUpComplete = !isVelocityMaxed && isDragLengthEnough
                    val isSettlingDownComplete = isVelocityEnough || isSettlingUpComplete

                    val newTop = if (isSettlingDownComplete) releasedChild.yWhenNotDragged else releasedChild.yWhenDragged

                    // When the page is already at newTop no settle starts, and the page is neither
                    // resumed nor changed.
                    if (dragHelper.settleCapturedViewAt(0, newTop)) {
                        ViewCompat.postInvalidateOnAnimation(this@StoryStackLayout)

                        if (!isSettlingDownComplete) {
                            releasedChild.dragged = true
                        }

                        resumePage(releasedChild.position)

                        if (!isSettlingDownComplete) {
                            changePage(releasedChild.position, releasedChild.position + 1)
                        }
                    }
                }
            }

            // Cleared for every released view, so later state reports are not recorded into
            // dragState.
            capturedPage = null
        }

        override fun tryCaptureView(view: View, pointerId: Int): Boolean {

            // Refuses any capture while a release or settle holds the lock.
            if (dragEnabled == false) {
                return false
            }

            // Runs on every attempt, even when no page matches, clearing the tutorial flag and
            // stopping the current page's animations.
            onPageCaptured()

            for (index in 0 until draggableChildren.size()) {
                val capturedSnack = draggableChildren.get(index).get()

                capturedSnack?.let {
                    // Only registered pages that are not already dragged up can be captured.
                    if (capturedSnack == view && !capturedSnack.isDragged()) {
                        Timber.tag("DigDeep").d("captured view ${capturedSnack.position} + isDragged = ${capturedSnack.isDragged()}")
                        return true
                    }
                }
            }

            return false
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {

            when (capturedChild) {
                is DraggableChild ->

                    if (dragEnabled) {

                        onPageCaptured()

                        Timber.tag("DigDeep").d("onViewCaptured ${capturedChild.position} + isDragged = ${capturedChild.isDragged()}")
                        // Remembered so onViewDragStateChanged records state changes, and its
                        // child is stopped until release.
                        capturedPage = capturedChild

                        val position = capturedChild.position
                        stopPage(position)
                    }
            }
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return when (child) {
                is DraggableChild -> {
                    // Allowed tops run from paddingTop minus the height (page fully above) up to
                    // paddingBottom; with a height of 1000 and no padding that is -1000..0.
                    top.coerceAtLeast(paddingTop - child.height)
                            .coerceAtMost(paddingBottom)
                }
                else -> {
                    top
                }
            }
        }
    }

    fun onPageCaptured() {
        // Any capture ends the tutorial hint for good and stops the selected page's running
        // animations.
        userManager.setShowTutorialBounceDigdeep(false)
        draggableChildren.get(currentIndex).get()?.cancelAnimations()
    }

    fun initChildOrders() {
        if (childOrders.isEmpty()) {
            var labelPos = 0
            // Children are walked from last to first: pages take ordered indices counting down
            // from childCount-1 and every other view counts up from 0. Example [label, page0,
            // shadow, page1, shadow] gives {4:3, 3:1, 2:0, 1:2, 0:4}, so the highest ordered
            // indices point at pages, newest first.
            var childPos = childCount - 1

            for (i in childCount - 1 downTo 0) {

                when (getChildAt(i)) {
                    is DraggableChild -> {
                        childOrders.put(childPos, i)
                        childPos--
                    }
                    else -> {
                        childOrders.put(labelPos, i)
                        labelPos++
                    }
                }
            }
        }
    }

    /**
     * True while the last recorded helper state is dragging (1) or settling (2).
     */
    private fun isSettling(): Boolean =
            dragState == 1 || dragState == 2
}
