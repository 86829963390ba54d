/*
 * A single icon button that reads its drawable from a styled attribute and sizes it to the big
 * icon dimension. Assigning blockClick retints the icon to an inactive or enabled color.
 */
package com.capgemini.oscar.ui.buttons

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.capgemini.oscar.R

class PlayerButton @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	private val icon = AppCompatImageView(context)
	var blockClick = false
		set(value) {
			field = value
			icon.setColorFilter(if (value) ContextCompat.getColor(
				context,
				R.color.tab_inactive
			) else ContextCompat.getColor(context, R.color.player_button_enabled), PorterDuff.Mode.SRC_IN)
		}

	init {
		val array = context.obtainStyledAttributes(attrs, R.styleable.PlayerButton)
		// Reads index 0 of the PlayerButton styleable as a drawable id, and uses the play icon
		// when it is not set.
		val resol = array.getResourceId(0, R.drawable.ic_play)
		icon.setImageResource(resol)
		// The initial tint uses its own color, which stays until blockClick is first assigned.
		icon.setColorFilter(ContextCompat.getColor(context, R.color.player_button_icon))
		val length = context.resources.getDimensionPixelSize(R.dimen.big_icon_size)
		// A square of big_icon_size pixels with weight 1 in this horizontal layout.
		val params = LayoutParams(length, length, 1f)
		icon.layoutParams = params
		array.recycle()
		addView(icon)
		orientation = HORIZONTAL
	}
}
