/*
 * Holds one rating reason, an id and its display text.
 */
package app.cover.rating

data class ArgumentViewState(val id: Int, val argument: String)
