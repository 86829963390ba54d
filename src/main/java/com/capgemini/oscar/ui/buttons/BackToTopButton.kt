/*
 * A text button labelled back-to-top that passes clicks to `listener`. Its text color follows the
 * universe's primary color, or the light color when reversedColor is true. Both setters recolor
 * the text at once.
 */
package com.capgemini.oscar.ui.buttons

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.ui.bindings.dpToPx
import app.ui.common.ReversibleColor
import app.ui.common.Universe
import app.ui.common.UniverseAware
import com.capgemini.oscar.R

/**
 * Button used for scrolling to top of the screen.
 */
class BackToTopButton @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), UniverseAware, ReversibleColor {
	/**
	 * Listener receiving [BackToTopButton] clicks.
	 */
	var listener: ((view: BackToTopButton) -> Unit)? = null
	override var reversedColor: Boolean = false
		set(value) {
			field = value
			updateTextColor()
		}
	override var universe: Universe = Universe.CULTURE
		set(value) {
			field = value
			updateTextColor()
		}
	// Ignores further clicks for 500 ms after one is handled.
	private var busy = false

	init {
		text = resources.getText(R.string.back_to_top)
		// Uses the primary color because reversedColor starts false and the setters do not run for
		// initial values.
		setTextColor(universe.resolvePrimaryColor(context))
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
		typeface = ResourcesCompat.getFont(context, R.font.oscar_font_bold)
		setPadding(10.dpToPx(context), 15.dpToPx(context), 10.dpToPx(context), 15.dpToPx(context))
		isClickable = true
		setOnClickListener {
			if (busy) return@setOnClickListener
			busy = true
			listener?.invoke(this)
			// The reset is posted on the view itself, so `busy` clears on the UI thread after the
			// delay.
			postDelayed(object : Runnable {
				override fun run() {
					busy = false
				}
			}, 500L)
		}
	}

	/**
	 * Light color when reversed, primary color otherwise, resolved from the current universe on
	 * every call.
	 */
	fun updateTextColor() {
		if (reversedColor) setTextColor(universe.resolveLightColor(context))
		else setTextColor(universe.resolvePrimaryColor(context))
	}
}
