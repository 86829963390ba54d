/*
 * Reads a declared DefaultTimeBar field by name from the receiver through reflection, with an
 * unchecked cast.
 */
package app.ui.bindings

import com.google.android.exoplayer2.ui.DefaultTimeBar

@Suppress("UNCHECKED_CAST")
fun <T> Any.getPrivateField(name: String): T? {
    val field = DefaultTimeBar::class.java.getDeclaredField(name)
    field.isAccessible = true

    return field[this] as T?
}
