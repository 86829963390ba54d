/*
 * A text view colored from its universe, using the light color when reversedColor is set and the
 * primary color otherwise. When its first styleable attribute is true, it installs a one-shot
 * pre-draw check. Once the view has a size, that check trims maxLines by one if the text fills or
 * exceeds the space inside the vertical padding.
 */
package com.capgemini.oscar.ui.labels.stories

import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import app.ui.common.ReversibleColor
import app.ui.common.Universe
import app.ui.common.UniverseAware
import com.capgemini.oscar.R

open class Label : AppCompatTextView, UniverseAware, ReversibleColor {
    override var universe: Universe = Universe.CULTURE
        set(value) {
            field = value
            updateTextColor()
        }

    override var reversedColor: Boolean = false
        set(value) {
            field = value
            updateTextColor()
        }

    private var limitLines: Boolean = false

    private fun installLineLimiter() {
        viewTreeObserver.addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener {
            // Runs just before the first draw, when width and height are known, and removes itself
            // so it acts only once.
            override fun onPreDraw(): Boolean {
                // remove listener to prevent multiple calls
                viewTreeObserver.removeOnPreDrawListener(this)
                // create layout
                var myLayout = layout
                // If there is no layout yet, a StaticLayout is built at the width inside the
                // compound paddings to measure the text.
                if(myLayout == null) {
                    val maxTextWidth = width - compoundPaddingLeft - compoundPaddingRight
                    myLayout = createStaticLayout(maxTextWidth)
                }
                // compute lines
                val maxTextHeight = height - paddingTop - paddingBottom
                // Four 20 px lines give 80 px, so with 70 px available maxLines becomes 3. Text
                // that fits exactly also loses its last line.
                if(myLayout.height >= maxTextHeight) {
                    maxLines = myLayout.lineCount - 1
                }
                // Returning true lets this draw proceed.
                return true
            }
        })
    }

    private fun createStaticLayout(w: Int): StaticLayout {
        val layout: StaticLayout
        // build StaticLayout (need specific method for API 23+)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val builder = StaticLayout.Builder
                .obtain(text, 0, text.length, paint, w)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier)
                .setIncludePad(false)
            layout = builder.build()
        } else {
            @Suppress("DEPRECATION") // used for compatibility
            layout = StaticLayout(
                text,
                0,
                text.length,
                paint,
                w,
                Layout.Alignment.ALIGN_NORMAL,
                this.lineSpacingMultiplier,
                lineSpacingExtra,
                false
            )
        }
        return layout
    }

    private fun updateTextColor() {
        if(reversedColor) {
            setTextColor(universe.resolveLightColor(context))
        } else {
            setTextColor(universe.resolvePrimaryColor(context))
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        updateTextColor()
        // custom attributes
        val array = context.obtainStyledAttributes(attrs, R.styleable.Label)
        // Read only here, so the limiter can be turned on from XML alone.
        limitLines = array.getBoolean(0, false)
        if(limitLines) {
            installLineLimiter()
        }
        array.recycle()
    }

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs,0)
}
