/*
 * Hosts one page of a stack as a FrameLayout whose vertical place comes from dragY instead of the
 * parent's layout, wrapping the given content in a background frame and a content layout. The
 * first layout records the height, and each later onLayout places the page from dragY to dragY
 * plus that height. notifyDragProgress turns dragY into a ratio of yWhenDragged, passes it to each
 * DragListener and fades the indicator arrow by it until cancelAnimations turns fading off.
 * setPageInfo should run before setupContent, since the start color depends on position, and
 * applyOffset must set yWhenDragged before any progress is reported.
 */
package app.player.inject

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import app.R
import app.ui.common.Universe
import app.ui.bindings.dp2px
import app.ui.bindings.findClickableViewAt
import app.ui.bindings.findViewAt
import app.ui.bindings.isScrollableTypeAndNotFinished
import app.ui.bindings.setPercent
import app.ui.draggable.state.DragState
import logging.core.Logger
import java.lang.ref.WeakReference

class DraggableChild @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
):
	FrameLayout(context, attrs, defStyleAttr)
{
	/**
	 * Held through a weak reference, so this page does not keep the shadow view alive; reads give
	 * null once it is collected.
	 */
	var shadowView : View?
		get() = shadowViewRef?.get()
		set(newShadowView)
		{
			shadowViewRef	= WeakReference(newShadowView)
		}

	/**
	 * Divisor for drag progress; while it is 0, notifyDragProgress reports nothing.
	 */
	var yWhenDragged  = 0
		set(value)
		{
			field = value
		}

	var yWhenNotDragged = 0

	var dragged = false

	private val peekSize = 30.dp2px(context)

	var spacingBottom = 0

	/**
	 * Changed only by setPageInfo; it stays -1 until then.
	 */
	var position = -1; private set

	private var totalElements = -1

	/**
	 * Top edge used by onLayout and the numerator of the progress ratio.
	 */
	var dragY = 0

	private val backgroundFrame = FrameLayout(context)

	private val contentLayout = RelativeLayout(context)

	private var indicatorView : View?			= null

	private var backgroundColor	: Int			= -1

	/**
	 * Stays null when position is 0 or less, so no color animator is ever built for that page.
	 */
	private var startColor		: Int?			= null

	private var bounceAnimator	: ValueAnimator?	= null

	private var dragAnimator	: ValueAnimator?	= null

	private var shadowViewRef	: WeakReference<View?>? = null

	private var colorAnimator	: ValueAnimator?	= null

	private val listeners		: MutableList<DragListener>

	/**
	 * A value of 0 means no height is known yet; onLayout then records the first laid-out height.
	 */
	private var fixedHeight		: Int?			= 0

	private var fadeEnabled		= true

	init
	{
		addView(backgroundFrame, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

		backgroundFrame.addView(contentLayout, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)

		listeners = mutableListOf()

		// A clickable view consumes the touches that reach it, so they do not fall through to
		// views behind the page.
		isClickable = true
	}

	fun addListener(listener: DragListener)
	{
		listeners.add(listener)
	}

	fun startBounceAnimation()
	{
		indicatorView?.visibility	= View.VISIBLE
		indicatorView?.animate()?.alpha(1.0f)

		// The indicator moves 30 dp up and back, and the loop restarts every 1600 ms until it is
		// cancelled.
		bounceAnimator	= ValueAnimator.ofFloat(0f, -30.dp2px(context).toFloat(), 0f).apply()
		{
			addUpdateListener()
			{
				anim	->

				val animValue	: Float = anim.animatedValue as Float

				indicatorView?.translationY	= animValue
			}

			duration			= 1600
			interpolator		= BounceInterpolator()
			repeatCount			= ValueAnimator.INFINITE
			repeatMode			= ValueAnimator.RESTART
		}

		bounceAnimator?.start()
	}

	fun updateBackgroundColor(percent: Float, shareButton: View?)
	{
		// Built once, capturing the shareButton from that first call; setupBackgroundColor clears
		// it so that the next call rebuilds it with the new end color.
		if (colorAnimator==null && startColor!=null)
		{
			colorAnimator	= ValueAnimator.ofInt(startColor!!, backgroundColor)

			colorAnimator!!.setEvaluator(ArgbEvaluator())

			colorAnimator!!.addUpdateListener()
			{
				val value	= it.animatedValue as Int

				contentLayout.setBackgroundColor(value)
				shareButton?.setBackgroundColor(value)
			}

			colorAnimator!!.duration	= 1000
		}

		colorAnimator?.setPercent(percent)
	}


	fun startDragAnimation()
	{
		val height		= this.height
		val pageTop		= top.toFloat()
		// With five values there are four equal 650 ms steps: the page rises 140 dp, holds for
		// 1300 ms, then returns.
		val endPageTop	= pageTop - 140f.dp2px(context)

		dragAnimator	= ValueAnimator.ofFloat(pageTop, endPageTop, endPageTop, endPageTop, pageTop).apply()
		{
			addUpdateListener()
			{
				val animValue	: Float	= it.animatedValue as Float

				dragY			= animValue.toInt()

				// Sets the frame directly and keeps the height taken when the animation started.
				layout(left, dragY, right, (animValue+height).toInt())

				// For example, with pageTop 0 and endPageTop -420, dragY -210 gives 0.5, so the
				// indicator alpha becomes 0.5.
				val percent		= dragY/endPageTop

				timber.log.Timber.tag("bounce_percent").d("percent: $percent, pageTop: $pageTop, dragY: $dragY, animTop: $endPageTop")

				// Listeners get their own ratio, based on yWhenDragged rather than endPageTop.
				notifyDragProgress()

				if (fadeEnabled)
					indicatorView?.alpha	= 1-percent
			}

			duration = 2600
			interpolator = LinearInterpolator()
		}

		dragAnimator?.start()
	}

	fun applyOffset(offset: Int)
	{
		// Deferred with post, so the values are set on a later pass of the main thread.
		post()
		{
			setPadding(0, 0, 0, spacingBottom)

			yWhenNotDragged	= 0
			// For example, offset 1000, spacingBottom 40 and peekSize 90 give -870.
			yWhenDragged	= -1*offset+spacingBottom+peekSize

			notifyDragProgress()
		}
	}

	fun hitTest(ev: MotionEvent) : DragState
	{
		val state	= DragState()

		val rawY	= ev.rawY.toInt()
		val rawX	= ev.rawX.toInt()

		val pos			= IntArray(2)
		getLocationOnScreen(pos)
		// screenHeight holds the page's top on the screen, not a height.
		val screenHeight=pos[1]
		val screenMaxY	=screenHeight+measuredHeight

		// the touch counts only when it falls vertically inside this page on screen
		val active		= (rawY in pos[1] until screenMaxY)

		state.isActive	= active

		if (active)
		{
			// Both lookups use raw screen coordinates. isEnabled is set only when a view is found
			// there.
			val fab			= contentLayout.findViewAt(rawX, rawY)
			val deleteFab	= contentLayout.findClickableViewAt(rawX, rawY)

			fab?.let()
			{
				state.fab		= it
				state.isEnabled	= fab.isScrollableTypeAndNotFinished()
			}

			state.deleteFab	= deleteFab
		}

		return state
	}

	fun cancelAnimations()
	{
		// Nothing sets this back to true, so the indicator stops following drag progress for good.
		fadeEnabled	= false

		bounceAnimator?.cancel()
		bounceAnimator	= null

		dragAnimator?.cancel()
		dragAnimator	= null

		// Fades the indicator out first and removes it from layout only when the fade ends.
		indicatorView?.animate()?.alpha(0f)?.withEndAction()
		{
			indicatorView?.visibility	= View.GONE
		}
	}

	fun setPageInfo(position: Int, totalElements: Int, spacingBottom: Int)
	{
		this.position		= position
		this.totalElements	= totalElements
		this.spacingBottom	= spacingBottom
	}

	fun isDragged(): Boolean {
		return dragged
	}

	fun isLastTwo(): Boolean {
		// With 5 elements, positions 3 and 4 return true.
		return position >= totalElements - 2
	}

	// A new parent height replaces the recorded one; the next layout uses it.
	fun updateHeight(height: Int)
	{
		fixedHeight	= height
		requestLayout()
	}

	// Moves the label of this page up as the page above it is dragged away.
	fun applyLabelOffset(progress: Float, label: View?)
	{
		// For example, a 60 px label at progress 0.5 moves up 30 px.
		label?.translationY	= -(label?.height ?: 0) * progress
	}

	fun isLastPage(): Boolean {
		return position == totalElements - 1
	}

	fun notifyDragProgress()
	{
		if (yWhenDragged!=0)
		{
			// For example, dragY -435 with yWhenDragged -870 gives 0.5.
			val percent	= dragY.toFloat()/yWhenDragged.toFloat()

			for (listener in listeners)
			{
				fixedHeight?.let()
				{
					// maxDragY is the page's bottom edge, dragY plus the recorded height.
					listener.onDragProgress(this, percent, dragY, dragY+it)
				}
			}

			if (fadeEnabled)
				indicatorView?.alpha	= 1-percent
		}
	}

	override fun onAttachedToWindow()
	{
		super.onAttachedToWindow()

		// Restarts the bounce only if startBounceAnimation has created it.
		bounceAnimator?.start()
	}

	override fun onDetachedFromWindow()
	{
		super.onDetachedFromWindow()

		bounceAnimator?.cancel()

		// Listeners must be added again if the page is attached again.
		listeners.clear()
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int)
	{
		// once the height is known, the page is laid out at its drag position
		if (fixedHeight!=null && fixedHeight!=0)
		{
			// The incoming top and bottom are ignored; the children are laid out from dragY.
			super.onLayout(changed, left, dragY, right, dragY+fixedHeight!!)

			// The page's own frame is set as well, so it matches the span used for its children.
			setTop(dragY)
			setBottom(dragY+fixedHeight!!)
		}
		else
		{
			fixedHeight	= bottom-top

			super.onLayout(changed, left, top, right, bottom)
		}
	}

	fun setupContent(content: View, universe: Universe)
	{
		// -1 is MATCH_PARENT in both directions.
		contentLayout.addView(content, -1, -1)

		backgroundFrame.setBackgroundColor(universe.resolveIconColor(context))

		backgroundColor	= universe.resolveBackgroundColor(context)

		contentLayout.setBackgroundColor(backgroundColor)

		if (position>0)
		{
			// Even positions start from the disabled color and odd ones from the pressed color.
			startColor	= if (position%2==0)
				universe.resolveDisabledColor(context)
			else
				universe.resolvePressedColor(context)
		}

		indicatorView	= AppCompatImageView(context).apply()
		{
			scaleType	= ImageView.ScaleType.FIT_CENTER

			setImageResource(R.drawable.arrow_triangle)

			adjustViewBounds	=false

			layoutParams		= RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
					.apply()
				{
					addRule(RelativeLayout.CENTER_IN_PARENT)
					addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

					setMargins(0, 0, 0, 20.dp2px(context))
				}

			// Hidden until startBounceAnimation shows it.
			alpha		= 0f
			visibility	= View.INVISIBLE
		}

		contentLayout.addView(indicatorView)
	}

	fun setContentAlpha(alpha: Float)
	{
		contentLayout.alpha	= alpha
	}

	fun setupBackgroundColor(color: Int)
	{
		backgroundColor	= color

		contentLayout.setBackgroundColor(backgroundColor)

		// Dropped so that updateBackgroundColor rebuilds it toward the new color.
		colorAnimator	= null
	}

	companion object
	{
		// Returns the view itself or its nearest DraggableChild ancestor, and null when the parent
		// chain ends first.
		fun findPageView(view: View?) : DraggableChild?
		{
			if (view is DraggableChild)
				return view
			else
			{
				val parent: View = view?.parent as? View ?: return null
				return findPageView(parent)
			}
		}
	}
}
