/*
 * Helpers that turn color ints and color resources into hex strings, alpha-adjusted colors or
 * resolved values.
 */
package app.ui.bindings

import android.content.Context
import android.graphics.Color
import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Masks off the alpha byte, so 0x80FF0000 gives "#FF0000".
 */
fun @receiver:ColorInt Int.toHexColorString(): String = String.format("#%06X", 0xFFFFFF and this)

// Picks a random color from the given integer array resource.
fun getFirstColorFromArray(@ArrayRes arrayRes: Int, context: Context): Int {
    return context.resources.getIntArray(arrayRes).toList().shuffled().take(1)[0]
}

fun getColorCompat(@ColorRes id: Int, context: Context?): Int {
    // Without a context, black is returned.
    return if (context != null) ContextCompat.getColor(context, id) else Color.BLACK
}

@ColorInt
fun Int.withAlpha(alpha: Float): Int {
    // An alpha of 0 to 1 is scaled to 0 to 255 and truncated (0.5 gives 127), and it replaces the
    // color's existing alpha.
    val baseAlpha = (255 * alpha).toInt()
    return Color.argb(baseAlpha, Color.red(this), Color.green(this), Color.blue(this))
}
