/*
 * List helpers that skip null values and clamp sublist bounds.
 */
package app.ui.util

fun MutableList<Pair<String, String?>>.addIfValueNotNull(pair: Pair<String, String?>) {
    pair.second?.let { add(pair.first to it) }
}

/**
 * fromIndex is clamped to 0..size and toIndex to at most size, so (-2, 10) on five items returns
 * all five. An empty list is returned as is.
 */
fun <T> List<T>.safeSubList(fromIndex: Int, toIndex: Int): List<T> {
    return if (isEmpty()) this
    else subList(
        if (fromIndex < 0) 0 else minOf(fromIndex, size),
        if (toIndex > size) size else toIndex
    )
}

fun <T> MutableList<T>.addNotNull(element: T?): Boolean {
    return if (element != null) {
        add(element)
        true
    } else false
}
