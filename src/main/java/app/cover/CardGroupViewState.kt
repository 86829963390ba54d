/*
 * Pairs the display text of a card group with its position index.
 */
package app.cover

data class CardGroupViewState(
    val text: String,
    val index: Int
)
