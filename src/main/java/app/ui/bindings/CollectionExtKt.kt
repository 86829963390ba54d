/*
 * Picks a random element by shuffling a copy of the list; an empty list throws.
 */
package app.ui.bindings

fun <T> List<T>.randomValue(): T {
    return shuffled()[0]
}
