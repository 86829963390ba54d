/*
 * A text button whose color tracks its universe. It shows the primary color normally and the light
 * color when reversedColor is set. Either setter recolors it immediately.
 */
package com.capgemini.oscar.ui.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.common.ReversibleColor
import app.ui.common.Universe
import app.ui.common.UniverseAware

/**
 * Button used for closing various items.
 */
class CloseButton @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), UniverseAware, ReversibleColor {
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

	init {
		setTextColor(universe.resolvePrimaryColor(context))
	}

	/**
	 * Resolves the color again each time, so changing universe or reversedColor in any order
	 * leaves the right color.
	 */
	fun updateTextColor() {
		if (reversedColor) setTextColor(universe.resolveLightColor(context))
		else setTextColor(universe.resolvePrimaryColor(context))
	}
}
