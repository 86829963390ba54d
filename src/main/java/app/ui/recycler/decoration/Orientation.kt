/*
 * Axis that the spacing decorations read to decide which sides get offsets.
 */
package app.ui.recycler.decoration

enum class Orientation {
    VERTICAL,
    HORIZONTAL
}
