package app.ui.bindings

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Changes the typeface family of the text to which the span is attached.
 */
class TypefaceSpan(private val newType: Typeface) : MetricAffectingSpan() {

    /**
     * Sets [tf] on [paint]. Style bits of the current typeface that [tf] lacks are kept
     * as fake bold text and text skew.
     *
     * @param paint      [TextPaint] to receive the updates from the [TypefaceSpan].
     * @param tf         Typeface specified by the [TypefaceSpan].
     */
    private fun applyTypeface(paint: Paint, tf: Typeface) {
        val old = paint.typeface
        // A paint with no typeface counts as normal style.
        val oldStyle = old?.style ?: 0
        // These are the style bits the old typeface has and tf lacks, e.g. old BOLD_ITALIC with tf
        // ITALIC leaves BOLD to fake.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            // Fake flags are only ever set here, never cleared.
            paint.isFakeBoldText = true
        }

        if (fake and Typeface.ITALIC != 0) {
            // A negative skew slants glyphs to the right to imitate italic.
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, newType)
    }
}
