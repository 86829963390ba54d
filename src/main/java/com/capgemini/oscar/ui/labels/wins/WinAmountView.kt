/*
 * Styles a WinAmountBase text view as a single-line chip. It uses an extra-bold font, padding from
 * the chip dimension resources, and 14sp primary-colored text on a white background, all set once
 * in the initializer.
 */
package com.capgemini.oscar.ui.labels.wins

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.capgemini.oscar.R
import app.ui.wins.WinAmountBase

class WinAmountView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : WinAmountBase(context, attrs, defStyleAttr) {

    init {
        typeface = ResourcesCompat.getFont(context, R.font.muli_extrabold)
        setSingleLine()

        // The horizontal padding is the receiver of apply, so `this` goes on the left and right
        // while the vertical value goes on the top and bottom.
        context.resources.getDimensionPixelSize(R.dimen.chip_horizontal_padding).apply {
            val vp = context.resources.getDimensionPixelSize(R.dimen.chip_vertical_padding)
            setPadding(this, vp, this, vp)
        }

        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }
}
