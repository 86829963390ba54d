/*
 * Paints a filled bar of the given height and colour under laid-out RecyclerView rows, inset by
 * margin on both sides, with one Paint configured at construction.
 */
package f.c.a.g.m.v.daystrip

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(private val margin: Float, private val height: Float, @ColorInt private val color: Int) : RecyclerView.ItemDecoration() {
    private val paint: Paint = Paint()

    init {
        paint.color = color
        paint.style = Paint.Style.FILL
    }

    // Draws a divider below every child except the last one
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = margin
        val right = parent.width - margin
        // Zero or one child gives an empty range; width 400 and margin 16 span x 16 to 384.
        for (i in 0 until parent.childCount - 1) {
            val child: View = parent.getChildAt(i)
            canvas.drawRect(left, child.bottom.toFloat(), right, child.bottom + height, paint)
        }
    }
}
