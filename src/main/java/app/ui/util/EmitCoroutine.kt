package app.ui.util

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Calls events.postValue with data from a new coroutine in this scope, so the caller does not wait for it.
 */
fun <T> CoroutineScope.emit(events: MutableLiveData<T>, data: T) = launch {
    events.postValue(data)
}
