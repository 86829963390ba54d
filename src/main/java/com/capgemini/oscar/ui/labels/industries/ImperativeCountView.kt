/*
 * A single-line text view styled as a small count badge. Its font, size, colour, background and
 * padding are all fixed in init from resources, so the only thing that changes afterwards is the
 * number shown through counter.
 */
package com.capgemini.oscar.ui.labels.industries

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.capgemini.oscar.R

class ImperativeCountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        typeface = ResourcesCompat.getFont(context, R.font.suisseintlcond_medium)
        setSingleLine()
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(ContextCompat.getColor(context, R.color.oscar_green_dark))
        setBackgroundResource(R.drawable.count_bg)
        val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.element_space_2)
        val verticalPadding = context.resources.getDimensionPixelSize(R.dimen.element_space_xxxs)
        setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
    }

    /**
     * The initial 0 is stored without running the setter, so the view shows no text until counter
     * is first assigned.
     */
    var counter: Int = 0
        set(value) {
            field = value
            // For example, assigning 12 shows "#12".
            text = "#$value"
        }

}
