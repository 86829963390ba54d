/*
 * Gradient drawable whose setColor override just delegates to GradientDrawable.
 */
package app.ui.indicator

import android.graphics.drawable.GradientDrawable

class ColorGradientDrawable : GradientDrawable() {

    override fun setColor(color: Int) {
        super.setColor(color)
    }
}
