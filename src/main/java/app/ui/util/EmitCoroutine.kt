package app.ui.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Calls events.n with data from a new coroutine in this scope, so the caller does not wait for it.
 */
fun <T> CoroutineScope.emit(events: e.r.u<T>, data: T) = launch {
    events.n(data)
}
