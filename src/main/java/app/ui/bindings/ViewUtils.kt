/*
 * Extension helpers for Android views: soft keyboard toggling and detection, visibility changes,
 * fade, bounce and spring animations, hit-testing children by screen coordinates, tab styling,
 * tinting, dp-to-pixel conversion and text with a trailing icon. Most functions act only on the
 * view they are called on. findViewAt and findClickableViewAt walk a view tree recursively and
 * test children against screen-space rectangles, and findClickableViewAt widens those rectangles
 * with dpToPixel. The ViewUtils object at the end forwards to these functions under several names,
 * with the view passed as an argument.
 */
package app.ui.bindings

import timber.log.Timber
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import app.ui.universe.UniverseView
import com.google.android.material.tabs.TabLayout
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Tries the store app's market: URI first and falls back to the web page when no activity can
 * handle it. The second startActivity is not guarded, so a device with neither handler throws.
 */
fun Activity.showSkypeAppOnPlayStore() {
	val packageApp = "com.microsoft.office.lync15"
	try {
		startActivity(Intent(Intent.ACTION_VIEW,
				Uri.parse("${"market://details?id="}$packageApp")))
	} catch (e: ActivityNotFoundException) {
		startActivity(Intent(Intent.ACTION_VIEW,
				Uri.parse("${"https://play.google.com/store/apps/details?id="}$packageApp")))
	}
}

fun View.addKeyboardDetectListener(parent: View, listener: ((Boolean) -> Unit)? = null) {
	// The listener is added to parent and never removed, so it runs on every global layout for as
	// long as the tree lives, hiding or showing the receiver each time.
	parent.viewTreeObserver.addOnGlobalLayoutListener(
			object : ViewTreeObserver.OnGlobalLayoutListener {
				override fun onGlobalLayout() {
					val r = Rect()
					parent.getWindowVisibleDisplayFrame(r)
					val screenHeight = parent.rootView.height

					// r.bottom is the position above soft keypad or device button.
					// if keypad is shown, the r.bottom is smaller than that before.
					val keypadHeight = screenHeight - r.bottom
					// Example: a 2000 px root with r.bottom at 1400 gives a keypad height of 600,
					// above the 300 px threshold, so the keyboard counts as open. The 15% margin
					// keeps navigation bars from counting as a keyboard.
					val THRESHOLD = screenHeight * 0.15
					if (keypadHeight > THRESHOLD) {
						// keyboard is opened
						listener?.invoke(true)
						this@addKeyboardDetectListener.visibility = View.GONE
					} else {
						// keyboard is closed
						listener?.invoke(false)
						this@addKeyboardDetectListener.visibility = View.VISIBLE
					}
				}
			}
	)
}

fun View.showKeyboard() {
	val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
	// This toggles the keyboard, so calling it while the keyboard is already shown can hide it.
	imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun View.hideKeyboard() {
	val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
	imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The callback always runs later on the UI thread, never synchronously, and only the last line's
 * ellipsis is checked.
 */
fun TextView.isEllipsized(callback: (ellipsized: Boolean) -> Unit) {
	// waits for textview's creation and then checks for its ellipsized state
	post {
		if (this.layout != null && this.layout.lineCount > 0) {
			val lastLine = this.layout.lineCount - 1
			val ellipsisCount = this.layout.getEllipsisCount(lastLine)
			callback.invoke(ellipsisCount > 0)
		} else callback.invoke(false)
	}
}

fun View.setVisibility(visible: Boolean) {
	this.visibility = if (visible) View.VISIBLE else View.GONE
}

fun isVisible(v: View?): Boolean {
	// A null view counts as not visible; INVISIBLE and GONE are treated the same.
	return v?.visibility == View.VISIBLE
}

fun View.setMarginTop(marginTop: Int) {
	val menuLayoutParams = LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
	)
	// This replaces the whole layout params, so any earlier width and height are dropped. The other
	// margins are kept.
	val oldParams = this.layoutParams as? ViewGroup.MarginLayoutParams
	menuLayoutParams.setMargins(
			oldParams?.leftMargin ?: 0, marginTop,
			oldParams?.rightMargin ?: 0, oldParams?.bottomMargin ?: 0
	)
	this.layoutParams = menuLayoutParams
}

fun View.animateInvisible(duration: Long = 300) {
	// Only animate if the view was visible in the first place
	if (this.visibility != View.VISIBLE) {
		return
	}

	// Alpha stays at 0 after the fade, so a later plain visibility change leaves the view
	// transparent; animateVisible restores it. Each call sets its own listener, replacing the one
	// the other function left on the view's shared animator.
	this.animate()
		.setDuration(duration)
		.alpha(0f)
		.setListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				this@animateInvisible.visibility = View.GONE
			}
		})
}

fun View.animateVisible(duration: Long = 300) {
	// Only animate if the view isn't visible yet
	if (this.visibility == View.VISIBLE) {
		return
	}

	// Visibility is set at animation start so the fade is seen; alpha rises from its current
	// value, typically 0 after animateInvisible.
	this.animate()
		.setDuration(duration)
		.alpha(1f)
		.setListener(object : AnimatorListenerAdapter() {
			override fun onAnimationStart(animation: Animator) {
				this@animateVisible.visibility = View.VISIBLE
			}
		})
}

fun View.animateBounceClickThen(scale: Float = 0.95f, finished: () -> Unit) {
	// The lambda takes a View only to match a click listener's shape; it is invoked at once, so
	// the bounce starts immediately.
	val listener = { _: View ->
		val anim = AnimatorSet()
		anim.playTogether(
				ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, scale, 1f),
				ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, scale, 1f)
		)
		val animationDuration = 300L
		anim.duration = animationDuration
		postDelayed(ActionRunnable(finished), (animationDuration * 0.7f).toLong())
		anim.start()
	}

	listener.invoke(this)
}

fun createSpringAnimation(
		view: View,
		property: DynamicAnimation.ViewProperty,
		finalPosition: Float,
		stiffness: Float,
		dampingRatio: Float
): SpringAnimation {
	// The animation is only configured, not started; the caller must call start().
	val animation = SpringAnimation(view, property)
	val spring = SpringForce(finalPosition)
	spring.stiffness = stiffness
	spring.dampingRatio = dampingRatio
	animation.spring = spring
	return animation
}

fun View.startAlphaAnimation(duration: Long, direction: Int) {
	// Direction 0 fades in and any other value fades out. This is a view animation, so the view's
	// alpha and visibility properties stay unchanged; fillAfter only keeps the final frame drawn.
	val animation = if (direction == 0) AlphaAnimation(0.0f, 1.0f) else AlphaAnimation(1.0f, 0.0f)
	animation.duration = duration
	animation.fillAfter = true
	this.startAnimation(animation)
}

/**
 * x and y are screen coordinates, matching getLocationOnScreen. Children are tried in index order
 * and the first hit is returned, so an earlier child wins over later ones drawn above it.
 */
fun ViewGroup.findViewAt(x: Int, y: Int): View? {
	for (i in 0 until childCount) {
		val child: View = getChildAt(i)
		if (child is UniverseView.UniverseImageView) continue
		// A non-scrolling ViewGroup is not tested against its own bounds; only its descendants
		// are, and a nested hit counts only if isShown. NestedScrollView is treated as a leaf and
		// hit as a whole.
		return if (child is ViewGroup && !child.isScrollableType()) {
			val childFound: View? = child.findViewAt(x, y)
			if (childFound != null && childFound.isShown) {
				childFound
			} else continue
		} else {
			val location = IntArray(2)
			child.getLocationOnScreen(location)
			if (Rect(
						location[0], location[1],
						location[0] + child.width, location[1] + child.height
				).contains(x, y)
			) {
				child
			} else continue
		}
	}
	return null
}

fun ViewGroup.findClickableViewAt(x: Int, y: Int): View? {
	for (i in 0 until childCount) {
		val child: View = getChildAt(i)
		if (child is UniverseView.UniverseImageView) continue
		// Same walk as findViewAt, but nested results must be clickable and leaf children are
		// skipped unless clickable.
		return if (child is ViewGroup && !child.isScrollableType()) {
			val childFound: View? = child.findClickableViewAt(x, y)
			if (childFound != null && childFound.isClickable) {
				childFound
			} else continue
		} else if (child.isClickable) {
			val location = IntArray(2)
			child.getLocationOnScreen(location)
			// The hit box is stretched by 30 dp above and below. At 480 dpi that is 90 px, so a
			// child at y 500 with height 100 accepts y from 410 up to, but not including, 690.
			val offsetDp = 30.dpToPixel(context)
			if (Rect(
						location[0], location[1] - offsetDp,
						location[0] + child.width, location[1] + child.height + offsetDp
				).contains(x, y)
			) {
				child
			} else continue
		} else continue
	}
	return null
}

fun View.isScrollableType(): Boolean {
	return (this is NestedScrollView)
}

fun View.isScrollableTypeAndNotFinished(): Boolean {
	var isDigg = false
	if (this is NestedScrollView && this.childCount > 0) {
		val view = this.getChildAt(0)
		// Positive when content remains below the viewport. Example: a child bottom of 2000, a
		// height of 800 and scrollY of 1000 give 200, so the result is true. A NestedScrollView
		// with no child returns false.
		val digg = view.bottom - (this.height + this.scrollY)
		Timber.tag("DigDeep").d("in NestedScrollView & digg = $digg")
		isDigg = digg > 0
	}
	return isDigg
}

fun setTabDividers(tabLayout: TabLayout?, context: Context, @ColorRes color: Int) {
	// Relies on the TabLayout's first child being the LinearLayout that holds the tab views. The
	// divider size and padding are raw pixels, not dp.
	val root = tabLayout?.getChildAt(0) as LinearLayout
	root.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
	val drawable = GradientDrawable()
	drawable.setColor(ContextCompat.getColor(context, color))
	drawable.setSize(2, 10)
	root.dividerPadding = 20
	root.dividerDrawable = drawable
}

fun setTabTypeface(tabLayout: TabLayout?, context: Context, @FontRes type: Int, index: Int) {
	val roots = tabLayout?.getChildAt(0) as ViewGroup
	// The index is a tab position. The tab's text view is taken as its second child.
	val tab = roots.getChildAt(index) as LinearLayout
	val tabTextView = tab.getChildAt(1) as TextView
	tabTextView.typeface = ResourcesCompat.getFont(context, type)
}

fun ImageView.changeDrawableColor(@ColorInt color: Int) {
	// Change color
	val drawable = this.drawable
	// mutate() keeps the tint from spreading to other views sharing the same drawable state.
	DrawableCompat.setTint(drawable.mutate(), color)
}

fun Number.dpToPixel(context: Context): Int {
	val resources = context.resources
	val metrics = resources.displayMetrics
	// densityDpi / 160 is the dp scale. For example, 30 dp at 480 dpi becomes 90 px.
	return (this.toFloat() * (metrics.densityDpi / 160f)).roundToInt()
}

fun Number.dpToPixelF(context: Context): Float {
	// The value is rounded to whole pixels before widening, so 1.5 dp at 240 dpi gives 2.0f, not
	// 2.25f.
	return this.dpToPixel(context).toFloat()
}

fun AppCompatTextView.setTextAndVisibility(text: String?) {
	// Null, empty or whitespace-only text hides the view and leaves its previous text in place.
	if (text.isNullOrBlank()) {
		this.visibility = View.GONE
	} else {
		this.visibility = View.VISIBLE
		this.text = text
	}
}

fun AppCompatTextView.addDrawableAtEnd(@DrawableRes drawable: Int, text: String) {
	// Two non-breaking spaces are appended. The span replaces only the last one with the icon, so
	// the first stays as a gap that cannot wrap away from the text.
	val espace = "\u00a0\u00a0"
	val baseText = "$text$espace"
	this.text = baseText
	val ssb = SpannableStringBuilder(baseText)
	val drawable = ContextCompat.getDrawable(context, drawable)
	drawable?.let { d ->
		val drawable = DrawableCompat.wrap(d.mutate())
		val paint = android.graphics.Paint()
		paint.textSize = this.textSize
		val fmPaint = paint.fontMetricsInt
		// With ascent -40 and descent 10, the bounds are (0, -30, 30, 0): a 30 px square ending at
		// the baseline, sized from the text size.
		drawable.setBounds(
				0,
				fmPaint.descent + fmPaint.ascent,
				abs(fmPaint.ascent) - fmPaint.descent,
				0
		)
		// The icon takes the current text color, so changing the text color later does not retint
		// it.
		drawable.setTint(this.currentTextColor)

		val span = android.text.style.ImageSpan(
				drawable,
				android.text.style.DynamicDrawableSpan.ALIGN_BASELINE
		)
		ssb.setSpan(span, baseText.length - 1, baseText.length, android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE)
	}

	// If the drawable resource cannot be loaded, the text is still set with its two trailing
	// spaces and no icon.
	this.setText(ssb, TextView.BufferType.SPANNABLE)
}

/**
 * The same helpers called as ViewUtils.name(view, ...).
 */
object ViewUtils {
	/**
	 * These three names are the same conversion.
	 */
	fun dpToPx(dp: Number, context: Context) = dp.dpToPixel(context)
	fun dpToPixel(dp: Number, context: Context) = dp.dpToPixel(context)
	fun toPixels(dp: Number, context: Context) = dp.dpToPixel(context)
	fun hideKeyboard(view: View) = view.hideKeyboard()
	fun showKeyboard(view: View) = view.showKeyboard()
	fun setVisible(view: View, visible: Boolean) = view.setVisibility(visible)
	/**
	 * Lines through bindSectorAcronym are aliases with identical behavior: each passes the view
	 * and text through to one call.
	 */
	fun setOptionalText(view: TextView, text: CharSequence?) = view.setTextOrHide(text)
	fun bindText(view: TextView, text: CharSequence?) = view.setTextOrHide(text)
	fun setTextOrHide(view: TextView, text: CharSequence?) = view.setTextOrHide(text)
	fun setText(view: TextView, text: CharSequence?) = view.setTextOrHide(text)
	fun applyText(view: TextView, text: CharSequence?) = view.setTextOrHide(text)
	fun setCountText(view: TextView, text: CharSequence?) = view.setTextOrHide(text)
	fun setBadge(view: TextView, text: CharSequence?) = view.setTextOrHide(text)
	fun bindSector(view: TextView, text: CharSequence?) = view.setTextOrHide(text)
	fun bindSectorAcronym(view: TextView, text: CharSequence?) = view.setTextOrHide(text)
	fun setTextAndVisibility(view: AppCompatTextView, text: String?) = view.setTextAndVisibility(text)
	fun setTextAndIcon(view: AppCompatTextView, @DrawableRes icon: Int, text: String) = view.addDrawableAtEnd(icon, text)
	fun setLabelIcon(view: AppCompatTextView, @DrawableRes icon: Int, text: String) = view.addDrawableAtEnd(icon, text)
	fun handleClick(view: View, action: () -> Unit) = view.scaleClick(action = action)
	fun animateClick(view: View, action: () -> Unit) = view.scaleClick(action = action)
	fun fadeOut(view: View, action: () -> Unit) = view.fadeOutThen(action)
	fun fadeOut(view: View, duration: Long) = view.fadeOut(duration)
	fun fadeIn(view: View, duration: Long) = view.fadeIn(duration)
	fun hide(view: View, duration: Long) = view.fadeOut(duration)
	fun show(view: View, duration: Long) = view.fadeIn(duration)
	fun animateVisible(view: View) = view.animateVisible()
	fun animateInvisible(view: View) = view.animateInvisible()
	fun animateBounceClickThen(view: View, scale: Float, finished: () -> Unit) = view.animateBounceClickThen(scale, finished)
	fun isScrollTarget(view: View) = view.isScrollableType()
	fun applyTabStyle(tabLayout: TabLayout?, context: Context, @FontRes type: Int, index: Int) = setTabTypeface(tabLayout, context, type, index)
	fun applyTabColor(tabLayout: TabLayout?, context: Context, @ColorRes color: Int) = setTabDividers(tabLayout, context, color)
	/**
	 * Both names open the store page through showSkypeAppOnPlayStore; neither shows a popup.
	 */
	fun showNoAppFound(activity: Activity) = activity.showSkypeAppOnPlayStore()
	fun showNotSupportedPopUp(activity: Activity) = activity.showSkypeAppOnPlayStore()
}
