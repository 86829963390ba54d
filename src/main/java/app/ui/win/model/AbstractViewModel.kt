/*
 * Base for list items: two items are equal only when they have the exact same runtime class and
 * equal elements, and the hash comes from the element alone.
 */
package app.ui.win.model

abstract class AbstractViewModel(
    val element: Any
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AbstractViewModel

        if (element != other.element) return false

        return true
    }

    override fun hashCode(): Int {
        return element.hashCode()
    }


}
