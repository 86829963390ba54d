/*
 * Draws a row of equal-width, round-capped horizontal bars that mark progress. Every bar up to and
 * including currentBar uses the active paint, and the rest use the inactive paint. Colors come
 * from the current universe and the reversedColor flag. setBars sets the count and position and
 * hides the view when there is one bar or none.
 */
package com.capgemini.oscar.ui.snack.header

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.ui.bindings.ViewUtils
import app.ui.common.ReversibleColor
import app.ui.common.Universe
import app.ui.common.UniverseAware

class Indicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), UniverseAware, ReversibleColor {

    private var barCount = 0
    var currentBar: Int = 0
        set(value) {
            // Redraws only when the position actually changes.
            if (field != value) {
                field = value
                invalidate()
            }
        }

    override var reversedColor = false
        set(value) {
            if (field != value) {
                field = value
            }
            updateColors()
        }
    override var universe: Universe = Universe.CULTURE
        set(value) {
            if (field != value) {
                field = value
            }
            updateColors()
        }

    private var strokeWidth = 0f
    private var spacing = 0f
    private val inactivePaint: Paint
    private val activePaint: Paint
    private var barWidth = 0f
    private var barY = 0f

    init {
        strokeWidth = ViewUtils.dpToPx(3, context).toFloat()
        spacing = ViewUtils.dpToPx(10, context).toFloat()

        inactivePaint = Paint().apply {
            // These starting colors last only until updateColors replaces them with universe
            // colors.
            color = Color.parseColor("#DEDEDE")
            strokeWidth = this@Indicator.strokeWidth
            strokeCap = Paint.Cap.ROUND
        }

        activePaint = Paint().apply {
            color = Color.RED
            strokeWidth = this@Indicator.strokeWidth
            strokeCap = Paint.Cap.ROUND
        }

        // The layout editor preview shows 5 bars, with the first 3 active.
        if (isInEditMode) {
            barCount = 5
            currentBar = 2
        }
    }

    /**
     * currentPosition is not checked against total. A value at or beyond total marks every bar
     * active.
     */
    fun setBars(currentPosition: Int, total: Int) {
        barCount = total
        currentBar = currentPosition
        if (barCount <= 1) {
            visibility = GONE
        } else {
            visibility = VISIBLE
        }
        updateColors()
    }

    fun updateColors() {
        if (reversedColor) {
            activePaint.color = universe.resolveLightColor(context)
        } else {
            activePaint.color = universe.resolvePrimaryColor(context)
        }

        inactivePaint.color = universe.resolveTintColor(context, reversedColor)
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Nothing is drawn before setBars has given a positive count.
        if (barCount <= 0) return
        var startX = 4f
        val current = currentBar + 1
        // The row leaves a 4 px inset at each end. For example, width 208, 5 bars and 30 px
        // spacing give (208 - 8 - 120) / 5 = 16 px per bar.
        barWidth = (width - 8 - (barCount - 1) * spacing) / barCount
        barY = height / 2f
        repeat(barCount) {
            if (it < current) {
                canvas?.drawLine(startX, barY, startX + barWidth, barY, activePaint)
            } else {
                canvas?.drawLine(startX, barY, startX + barWidth, barY, inactivePaint)
            }
            startX += barWidth + spacing
        }
    }
}
