/*
 * A bold, padded text view whose background is always one fixed color and whose text takes the
 * primary color of the current universe. It recolors whenever universe is assigned.
 */
package com.capgemini.oscar.ui.labels.stories

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.common.Universe
import app.ui.common.UniverseAware
import app.ui.bindings.ViewUtils
import com.capgemini.oscar.R

class DataTitle : AppCompatTextView, UniverseAware {
    
    /**
     * Property initializers run before the constructor body, so these dp-to-pixel paddings are
     * ready when the constructor applies them.
     */
    private val horizontalPadding = ViewUtils.dpToPx(26, context)
    private val verticalPadding = ViewUtils.dpToPx(4, context)

    override var universe: Universe = Universe.CULTURE
        set(value) {
            field = value
            updateColors()
        }

    fun updateColors() {
        val primaryColor = universe.resolvePrimaryColor(context)
        setBackgroundColor(ContextCompat.getColor(context, R.color.data_title_background))
        setTextColor(primaryColor)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        typeface = ResourcesCompat.getFont(context, R.font.inter_bold)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // Applies the default CULTURE colors, since the property initializer does not trigger the
        // setter.
        updateColors()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
