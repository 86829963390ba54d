package app.web.view.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ListView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.core.widget.ListViewCompat
import app.ui.bindings.ViewUtils

/**
 * Pull-to-refresh container for a single child. Notifies a listener when the child
 * is pulled down past a trigger distance, by touch or by nested scrolling.
 */
class RefreshLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ViewGroup(context, attrs), NestedScrollingParent, NestedScrollingChild {

  /**
   * Classes that wish to be notified when the swipe gesture correctly
   * triggers refresh should implement this interface.
   */
  interface OnRefreshListener {
    /**
     * Called when a swipe gesture triggers a refresh.
     */
    fun onRefresh()
  }

  /**
   * Pull to refresh works only when this is set and not 0; otherwise canChildScrollUp always
   * returns true.
   */
  var digDeepPosition: Int? = null
  private var target: View? = null // the content that gets pulled down
  private var refreshListener: OnRefreshListener? = null

  /**
   * Whether or not the content is currently being refreshed. No drag or nested scroll
   * is started while it is `true`.
   */
  private var refreshing = false
  private val touchSlop: Int
  /**
   * Compared with the pulled distance after DRAG_RATE, so a touch drag needs more than 400 px of
   * finger travel past the slop. Nested scrolling is not scaled and needs more than 200 px.
   */
  private var refreshTriggerDistance = 200.0f

  // Distance pulled down through nested scrolling, used in place of the distance measured from MOVE events
  private var overscrollDistance = 0f

  private val parentHelper: NestedScrollingParentHelper = NestedScrollingParentHelper(this)
  private val childHelper: NestedScrollingChildHelper = NestedScrollingChildHelper(this)
  /**
   * Reused buffer that receives what the nested parent consumed in onNestedPreScroll.
   */
  private val scrollOffset = IntArray(2)
  /**
   * Filled by dispatchNestedScroll with the parent's movement, which onNestedScroll adds to dy.
   */
  private val offsetInWindow = IntArray(2)
  private var nestedScrollActive = false

  // Y coordinate from which the pulled distance is measured once a drag has started
  private var dragStartY = 0f

  // Y coordinate of the initial down event
  private var downY = 0f

  private var dragging = false
  private var activePointerId = INVALID_POINTER
  private var blocked = false
  private var childScrollChecker: ChildScrollChecker? = null

  init {
    setWillNotDraw(false)
    setChildrenDrawingOrderEnabled(true)
    touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    // This goes through childHelper, so the init block must stay below that property's
    // declaration.
    isNestedScrollingEnabled = true
  }

  /**
   * @return whether a drag must not start because the layout is disabled, blocked,
   * refreshing or in a nested scroll.
   */
  private fun cannotStartDrag(): Boolean {
    var result = false
    if (!isEnabled || blocked
      || refreshing || nestedScrollActive
    ) {
      result = true
    }
    return result
  }

  /**
   * @return whether the child view of this layout can scroll up. Always `true` unless
   * [digDeepPosition] is set and not 0; a [ChildScrollChecker] decides when one is present.
   */
  private fun canChildScrollUp(): Boolean {
    var result = true
    if (digDeepPosition != null && digDeepPosition != 0) {
      if (childScrollChecker != null) {
        // When a checker is set, it fully replaces the checks below.
        result = childScrollChecker!!.canScrollUp(this, target)
      } else {
        if (target !is ListView) {
          // Only direct children are scanned, and the first one ViewUtils marks as a scroll target
          // decides.
          var targetCr: View? = null
          val cr = target as? ViewGroup
          val childss = cr?.childCount ?: 0
          for (i in 0 until childss) {
            if (ViewUtils.isScrollTarget(cr!!.getChildAt(i))) {
              targetCr = cr.getChildAt(i)
              break
            }
          }
          // With no scroll target found, the child counts as being at the top and a pull may
          // start.
          result = targetCr?.canScrollVertically(-1) ?: false
        } else {
          result = ListViewCompat.canScrollList((target as ListView?)!!, -1)
        }
      }
    }
    return result
  }

  private fun ensureTarget() {
    // Only the first child is used, and once set it is never replaced.
    if (target == null) {
      if (childCount > 0) {
        target = getChildAt(0)
      }
    }
  }

  /**
   * @param overscrollTop distance the content has been pulled down
   */
  private fun checkRefreshTrigger(overscrollTop: Float) {
    // User movement passed distance; trigger a refresh
    if (overscrollTop > refreshTriggerDistance) {
      setRefreshing(true)
    }
  }

  /**
   * Dispatch nested fling.
   */
  override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
    return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
  }

  /**
   * Dispatch nested prefling.
   */
  override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
    return childHelper.dispatchNestedPreFling(velocityX, velocityY)
  }

  /**
   * Dispatch nested prescroll
   */
  override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
    return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
  }

  /**
   * Dispatch nested scroll.
   */
  override fun dispatchNestedScroll(
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int,
    offsetInWindow: IntArray?
  ): Boolean {
    return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
  }

  /**
   * Check pull move and fire callback.
   */
  private fun onMove(ev: MotionEvent): Boolean {
    val pointerIndex: Int = ev.findPointerIndex(activePointerId)
    // Negative when the active pointer is not part of this event.
    if (pointerIndex < 0) {
      return false
    }
    val y = ev.getY(pointerIndex)
    startDragIfNeeded(y)
    if (dragging) {
      val overscrollTop = (y - dragStartY) * DRAG_RATE
      if (overscrollTop > 0) {
        if (!refreshing) {
          return false
        }
        setRefreshing(true)
      } else {
        return false
      }
    }
    return true
  }

  /**
   * Check pull up and update scroll offset
   */
  private fun onUp(ev: MotionEvent): Boolean {
    var result: Boolean = false
    val index: Int = ev.findPointerIndex(activePointerId)
    if (index < 0) {
      return result
    }
    if (dragging) {
      val y = ev.getY(index)
      val overscrollTop = (y - dragStartY) * DRAG_RATE
      dragging = false
      checkRefreshTrigger(overscrollTop)
    }
    // The gesture has ended, so MOVE events are ignored until the next DOWN.
    activePointerId = INVALID_POINTER
    return false
  }

  /**
   * Return the nested scroll axes.
   */
  override fun getNestedScrollAxes(): Int {
    return parentHelper.nestedScrollAxes
  }

  private fun onPointerUp(ev: MotionEvent) {
    val pointerIndex = ev.actionIndex
    val pointerId = ev.getPointerId(pointerIndex)
    if (pointerId == activePointerId) {
      // This was our active pointer going up. Choose a new
      // active pointer and adjust accordingly.
      val newPointerIndex = if (pointerIndex == 0) 1 else 0
      // Only index 0 or 1 is picked as the new pointer. downY is kept, so the distance is still
      // measured from the first down.
      activePointerId = ev.getPointerId(newPointerIndex)
    }
  }

  override fun hasNestedScrollingParent(): Boolean {
    return childHelper.hasNestedScrollingParent()
  }

  private fun startDragIfNeeded(y: Float) {
    val yDiff = y - downY
    // Only a downward move past the slop starts a drag. dragStartY is shifted by the slop so the
    // pull starts at 0. Example: downY 100, slop 16, y 130 gives dragStartY 116 and a pull of (130
    // − 116) × 0.5 = 7.
    if (yDiff > touchSlop && !dragging) {
      dragStartY = downY + touchSlop
      dragging = true
    }
  }

  override fun isNestedScrollingEnabled(): Boolean {
    return childHelper.isNestedScrollingEnabled()
  }

  /**
   * Notifies the refresh listener when [refreshing] is `true` and differs from the current state.
   */
  fun setRefreshing(refreshing: Boolean) {
    ensureTarget()
    // Only a change to true notifies the listener. False does nothing, and this.refreshing is not
    // written here.
    if (refreshing && this.refreshing != refreshing) {
      if (refreshListener != null) {
        refreshListener!!.onRefresh()
      }
    }
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    ensureTarget()
    val action = ev.actionMasked
    if (blocked && action == MotionEvent.ACTION_DOWN) {
      // A block lasts only until the next gesture starts. This runs before cannotStartDrag so the
      // new DOWN can be handled.
      blocked = false
    }
    if (cannotStartDrag() || canChildScrollUp()) {
      return false
    }
    when (action) {
      MotionEvent.ACTION_DOWN -> {
        dragging = false
        activePointerId = ev.getPointerId(0)
        val pointerIndex = ev.findPointerIndex(activePointerId)
        if (pointerIndex < 0) {
          return false
        }
        downY = ev.getY(pointerIndex)
      }
      MotionEvent.ACTION_MOVE -> {
        if (activePointerId == INVALID_POINTER) {
          return false
        }
        val pointerIndex = ev.findPointerIndex(activePointerId)
        if (pointerIndex < 0) {
          return false
        }
        startDragIfNeeded(ev.getY(pointerIndex))
      }
      MotionEvent.ACTION_POINTER_UP -> onPointerUp(ev)
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        dragging = false
        activePointerId = INVALID_POINTER
      }
    }
    // Once past the slop the gesture is intercepted and later events go to onTouchEvent.
    return dragging
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    val width = measuredWidth
    val height = measuredHeight
    if (childCount == 0) {
      return
    }
    if (target == null) {
      ensureTarget()
    }
    if (target == null) {
      return
    }
    val child = target
    val childLeft = paddingLeft
    val childTop = paddingTop
    val childWidth = width - paddingLeft - paddingRight
    val childHeight = height - paddingTop - paddingBottom
    // The child fills the padded area. Any further children are neither measured nor laid out.
    child!!.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Sets this view's own size, which the child's exact size is derived from below.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    if (target == null) {
      ensureTarget()
    }
    if (target == null) {
      return
    }
    val width = measuredWidth
    val height = measuredHeight
    val child = target
    val childWidth = width - paddingLeft - paddingRight
    val childHeight = height - paddingTop - paddingBottom
    child!!.measure(
      View.MeasureSpec.makeMeasureSpec(
        childWidth,
        View.MeasureSpec.EXACTLY
      ), View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY)
    )
  }

  override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
    return dispatchNestedFling(velocityX, velocityY, consumed)
  }

  override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
    return dispatchNestedPreFling(velocityX, velocityY)
  }

  // An upward scroll first consumes the distance already pulled down,
  // the rest is offered to the nested scrolling parent
  override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
    // A positive dy here scrolls the content up, reversing a pull that is already accumulated.
    if (dy > 0 && overscrollDistance > 0) {
      if (dy > overscrollDistance) {
        consumed[1] = overscrollDistance.toInt()
        overscrollDistance = 0f
      } else {
        // Example: with 50 px pulled and dy 20, 30 px remain and all 20 are consumed.
        overscrollDistance -= dy.toFloat()
        consumed[1] = dy
      }
    }
    val parentConsumed = scrollOffset
    // The parent is offered only what this view did not consume.
    if (dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], parentConsumed, null)) {
      consumed[0] += parentConsumed[0]
      consumed[1] += parentConsumed[1]
    }
  }

  override fun onNestedScroll(
    target: View,
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int
  ) {
    // Dispatch up to the nested parent first
    dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    // Now try and scroll any remaining distance
    val dy = dyUnconsumed + offsetInWindow[1]
    // Only downward scroll left over at the top adds to the pull. With digDeepPosition unset,
    // canChildScrollUp is true and nothing accumulates.
    if (dy < 0 && !canChildScrollUp()) {
      overscrollDistance += Math.abs(dy).toFloat()
    }
  }

  override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
    parentHelper.onNestedScrollAccepted(child, target, axes)
    startNestedScroll(axes and View.SCROLL_AXIS_VERTICAL)
    // Each nested scroll measures its pull from 0. While nestedScrollActive is set,
    // cannotStartDrag blocks touch drags.
    overscrollDistance = 0f
    nestedScrollActive = true
  }

  override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
    val startNestedScroll: Boolean
    val started =
      isEnabled && !blocked && !refreshing && nestedScrollAxes and View.SCROLL_AXIS_VERTICAL != 0
    startNestedScroll = started
    return startNestedScroll
  }

  override fun onStopNestedScroll(target: View) {
    parentHelper.onStopNestedScroll(target)
    nestedScrollActive = false
    // Check the refresh trigger if we ever consumed any
    // unconsumed nested scroll
    if (overscrollDistance > 0) {
      // Checked once when the nested scroll ends, never during it.
      checkRefreshTrigger(overscrollDistance)
      overscrollDistance = 0f
    }
    // Dispatch up our nested parent
    stopNestedScroll()
  }

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    val actionMasked = ev.actionMasked
    if (blocked && actionMasked == MotionEvent.ACTION_DOWN) {
      blocked = false
    }
    if (cannotStartDrag() || canChildScrollUp()) {
      return super.onTouchEvent(ev)
    }
    when (actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        activePointerId = ev.getPointerId(0)
        dragging = false
        // Returning true on DOWN keeps the rest of the gesture coming here.
        return true
      }

      MotionEvent.ACTION_MOVE -> return onMove(ev)

      MotionEvent.ACTION_UP -> return onUp(ev)

      MotionEvent.ACTION_CANCEL -> return false
    }
    return true
  }

  // Ignored for AbsListView targets and for targets without nested scrolling
  override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    // True when the target is not an AbsListView.
    val hasAbsListView = target !is AbsListView
    val correctTarget: View? = target
    if (hasAbsListView && (correctTarget == null || ViewCompat.isNestedScrollingEnabled(correctTarget))) {
      super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
  }

  override fun setNestedScrollingEnabled(enabled: Boolean) {
    childHelper.setNestedScrollingEnabled(enabled)
  }

  fun setOnRefreshListener(listener: OnRefreshListener?) {
    refreshListener = listener
  }

  override fun startNestedScroll(axes: Int): Boolean {
    return childHelper.startNestedScroll(axes)
  }

  override fun stopNestedScroll() {
    childHelper.stopNestedScroll()
  }

  /**
   * Children are drawn in index order.
   */
  override fun getChildDrawingOrder(childCount: Int, index: Int): Int {
    return index
  }

  /**
   * Decides whether the target view can scroll up, in place of the default check.
   */
  interface ChildScrollChecker {
    fun canScrollUp(parent: RefreshLayout, target: View?): Boolean
  }

  companion object {
    /**
     * Pointer ids are never negative, so -1 marks that no pointer is tracked.
     */
    private const val INVALID_POINTER = -1
    /**
     * The pull counts half the finger movement.
     */
    private const val DRAG_RATE = .5f
  }
}
