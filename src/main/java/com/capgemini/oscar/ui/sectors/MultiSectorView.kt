/*
 * Bold 12sp text view in a fixed color whose text is set through sectorNames, with text and
 * visibility handling delegated to ViewUtils.
 */
package com.capgemini.oscar.ui.sectors

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.bindings.ViewUtils
import com.capgemini.oscar.R

class MultiSectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        typeface = ResourcesCompat.getFont(context, R.font.bold)
        setTextColor(ContextCompat.getColor(context, R.color.trend_bg_strike_text))
        // SP units let the size scale with the user's font setting.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }


    var sectorNames: String? = null
        set(value) {
            field = value
            ViewUtils.setTextAndVisibility(this, value)
        }
}
