/*
 * Bold single-line text view drawn on a bg_sector background, with its padding and stroke flag
 * read from XML attributes. hasStroke controls the background tint through updateStyle: false
 * tints it with the visible color, and true clears any tint.
 */
package com.capgemini.oscar.ui.sectors

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.bindings.ViewUtils
import com.capgemini.oscar.R

class SectorTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {
    private val strokeDrawable = ContextCompat.getDrawable(context, R.drawable.bg_sector)
    var hasStroke = true
        set(value) {
            field = value
            updateStyle()
        }
    /**
     * The defaults of 5dp and 2dp are converted to pixels and also serve as fallbacks when the
     * padding attributes are missing.
     */
    private var horizontalPadding = ViewUtils.dpToPixel(5, context)
    private var verticalPadding = ViewUtils.dpToPixel(2, context)

    init {
        // This is set before the attributes are read, because assigning hasStroke calls
        // updateStyle, which tints the background.
        background = strokeDrawable
        context.obtainStyledAttributes(attrs, R.styleable.SectorTitle).let { attr ->
            hasStroke = attr.getBoolean(0, true)
            horizontalPadding =
                attr.getDimensionPixelSize(1, horizontalPadding)
            verticalPadding =
                attr.getDimensionPixelSize(2, verticalPadding)
            attr.recycle()
        }
        typeface = ResourcesCompat.getFont(context, R.font.bold)
        setSingleLine()
        applyPadding()
        updateStyle()
    }

    private fun updateStyle() {
        setTextColor(ContextCompat.getColor(context, R.color.white))
        if (!hasStroke) background.setTint(ContextCompat.getColor(context, R.color.visible))
        else background.setTintList(null)
    }

    private fun applyPadding() {
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }
}
