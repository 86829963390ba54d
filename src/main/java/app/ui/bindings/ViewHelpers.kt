/*
 * Kotlin view helpers in which most names are aliases. The dp functions all go to dpToPixel, the
 * text binders to setTextOrHide, the click animations to scaleClick and the spring builders to
 * createSpringAnimation, so changing a target changes every alias that uses it. fadeIn and fadeOut
 * cancel any running animation on the view's animator before starting.
 */
package app.ui.bindings

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

fun Number.dpToPx(context: Context): Int = dpToPixel(context)

/**
 * The JvmName keeps this top-level function from clashing with Number.dpToPx, which compiles to
 * the same static signature taking a Number and a Context. The other JvmName functions here avoid
 * the same kind of clash.
 */
@JvmName("dpToPxOf") fun dpToPx(dp: Number, context: Context): Int = dp.dpToPixel(context)

fun Number.toPx(context: Context): Int = dpToPixel(context)

fun Number.toPixels(context: Context): Int = dpToPixel(context)

fun Number.dp2px(context: Context): Int = dpToPixel(context)

fun Number.dp(context: Context): Int = dpToPixel(context)

/**
 * Null or blank text hides the view (GONE) and leaves the old text.
 */
fun TextView.setTextOrHide(text: CharSequence?) {
	// Blank text such as two spaces hides the view. The next non-blank call shows it again with
	// the new text.
	visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
	if (!text.isNullOrBlank()) this.text = text
}

fun TextView.setTextOrGone(text: CharSequence?) = setTextOrHide(text)

fun TextView.bindText(text: CharSequence?) = setTextOrHide(text)

@JvmName("bindTextOf") fun bindText(view: TextView, text: CharSequence?) = view.setTextOrHide(text)

fun TextView.applyText(text: CharSequence?) = setTextOrHide(text)

fun TextView.bindEditable(text: CharSequence?) = setTextOrHide(text)

fun TextView.bindCategory(text: CharSequence?) = setTextOrHide(text)

fun TextView.bindAcronym(text: CharSequence?) = setTextOrHide(text)

fun TextView.setSector(text: CharSequence?) = setTextOrHide(text)

fun TextView.setUrl(url: String?) = setTextOrHide(url)

fun TextView.setOptionalText(text: CharSequence?) = setTextOrHide(text)

/**
 * Unlike setTextOrHide, the visibility is left alone; null gives an empty text.
 */
fun TextView.setTextSafe(text: CharSequence?) {
	this.text = text ?: ""
}

fun TextView.setIconText(@DrawableRes iconRes: Int, text: CharSequence?) {
	// The icon goes at the start edge, so it sits on the right in right-to-left layouts. Passing 0
	// clears the top, end and bottom drawables.
	setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
	this.text = text
}

fun TextView.setDrawableAndText(@DrawableRes iconRes: Int, text: CharSequence?) = setIconText(iconRes, text)

/**
 * The new text fades in from transparent.
 */
fun setTextAnimated(view: TextView, text: CharSequence?, duration: Long = 300) {
	// Alpha is set to zero before the text changes, so the swap itself is not seen. The duration
	// is in milliseconds.
	view.alpha = 0f
	view.text = text
	view.animate().setDuration(duration).alpha(1f)
}

fun View.bindActionBar(duration: Long) {
	// Fades the view to transparent but, unlike fadeOut, leaves its visibility as it is.
	animate().setDuration(duration).alpha(0f)
}

fun ImageView.tintView(color: Int) = setColorFilter(color)

/**
 * True only when the view and its ancestors are visible and some part of the view lies on screen.
 */
fun View.isDisplayed(): Boolean = isShown && getGlobalVisibleRect(Rect())

fun View.fadeIn(duration: Long = 300) {
	// Cancelling drops a pending fadeOut end action that would otherwise set GONE after this
	// fade-in. The null listener clears any listener left on the shared animator.
	animate().cancel()
	visibility = View.VISIBLE
	animate().setDuration(duration).alpha(1f).setListener(null)
}

fun View.fadeOut(duration: Long = 300) {
	animate().cancel()
	// GONE is set only if the fade finishes. Alpha stays at 0 afterwards, so fadeIn is the way to
	// show the view again.
	animate().setDuration(duration).alpha(0f).withEndAction { visibility = View.GONE }
}

fun show(view: View, duration: Long = 300) = view.fadeIn(duration)

fun hide(view: View, duration: Long = 300) = view.fadeOut(duration)

/**
 * Dims the view for a moment, then calls action once it is back to full alpha.
 */
fun View.fadeOutThen(action: () -> Unit) {
	// Two 100 ms steps, down to half alpha and back up, run before action is called.
	animate().setDuration(100).alpha(0.5f).withEndAction {
		animate().setDuration(100).alpha(1f).withEndAction(action)
	}
}

/**
 * Shrinks the view to scale and back, then calls action.
 */
fun View.scaleClick(scale: Float = 0.95f, action: () -> Unit) {
	animate().setDuration(100).scaleX(scale).scaleY(scale).withEndAction {
		animate().setDuration(100).scaleX(1f).scaleY(1f).withEndAction(action)
	}
}

fun View.animateClick(action: () -> Unit) = scaleClick(action = action)

@JvmName("animateClickOf") fun animateClick(view: View, action: () -> Unit) = view.scaleClick(action = action)

fun animatePress(view: View, action: () -> Unit) = view.scaleClick(action = action)

fun animateThen(view: View, action: () -> Unit) = view.scaleClick(action = action)

fun View.click(action: () -> Unit) = scaleClick(action = action)

fun View.withPressAnimation(action: () -> Unit) = scaleClick(action = action)

fun View.applyClickEffect(action: () -> Unit) {
	isClickable = true
	action()
}

@JvmName("createSpringOf") fun createSpring(
		view: View,
		property: DynamicAnimation.ViewProperty,
		finalPosition: Float,
		stiffness: Float,
		dampingRatio: Float
): SpringAnimation = createSpringAnimation(view, property, finalPosition, stiffness, dampingRatio)

fun View.createSpring(property: DynamicAnimation.ViewProperty, finalPosition: Float, stiffness: Float, dampingRatio: Float) =
		createSpringAnimation(this, property, finalPosition, stiffness, dampingRatio)

fun animateSpring(view: View, property: DynamicAnimation.ViewProperty, finalPosition: Float, stiffness: Float, dampingRatio: Float) =
		createSpringAnimation(view, property, finalPosition, stiffness, dampingRatio)

fun String.getOffsetDifferenceHours(): Int = getOffset(this)

fun Long.formatDurationMinutes(): String = parseDurationMinutes(this)

/**
 * The same margin on all four sides.
 */
fun View.setMargins(margin: Int) {
	// Existing margin params are edited in place. Any other layout params are replaced by new
	// WRAP_CONTENT ones, which loses their width and height. For example, setMargins(8) sets 8
	// pixels on each side.
	layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams
			?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
			.apply { setMargins(margin, margin, margin, margin) }
}
