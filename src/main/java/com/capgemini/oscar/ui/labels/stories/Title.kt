/*
 * A single-line bold title on a rounded rectangle whose tint and text color come from the
 * universe: a primary background with light text normally, and a light background with primary
 * text when reversedColor is set. Padding defaults to 5 dp horizontally and 2 dp vertically unless
 * XML attributes override it. Assigning universe or reversedColor recolors the view at once.
 */
package com.capgemini.oscar.ui.labels.stories

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.common.ReversibleColor
import app.ui.common.Universe
import app.ui.common.UniverseAware
import app.ui.bindings.ViewUtils
import com.capgemini.oscar.R

/**
 * TextView configured as a title label.
 * This uses the current universe to style itself.
 */
class Title : AppCompatTextView, UniverseAware, ReversibleColor {
    override var reversedColor: Boolean = false
        set(value) {
            field = value
            updateColors()
        }

    override var universe: Universe = Universe.CLIENTS
        set(value) {
            field = value
            updateColors()
        }

    /**
     * May be null, in which case only the text color changes.
     */
    private val backgroundDrawable: Drawable?
    private var horizontalPadding: Int = ViewUtils.dpToPx(5, context)
    private var verticalPadding: Int = ViewUtils.dpToPx(2, context)

    private fun updateColors() {
        val colorLight = universe.resolveLightColor(context)
        val colorPrimary = universe.resolvePrimaryColor(context)
        if(reversedColor) {
            backgroundDrawable?.setTint(colorLight)
            setTextColor(colorPrimary)
        } else {
            backgroundDrawable?.setTint(colorPrimary)
            setTextColor(colorLight)
        }
    }

    private fun applyPadding() {
        setPadding(horizontalPadding,verticalPadding, horizontalPadding, verticalPadding)
    }


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        // Loaded first because assigning reversedColor below runs updateColors, which tints this
        // drawable.
        backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.rounded_rectangle)
        val array = context.obtainStyledAttributes(attrs, R.styleable.Title)
        // Styleable indices are 1 for reversed color, 0 for horizontal padding and 2 for vertical
        // padding, and each falls back to the current value.
        reversedColor = array.getBoolean(1, false)
        horizontalPadding = array.getDimensionPixelSize(0, horizontalPadding)
        verticalPadding = array.getDimensionPixelSize(2, verticalPadding)
        array.recycle()
        typeface = ResourcesCompat.getFont(context, R.font.inter_bold)
        background = backgroundDrawable
        setSingleLine()
        // Applies the paddings read above, since setting the fields alone changes nothing on
        // screen.
        applyPadding()
        updateColors()
    }

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

}
