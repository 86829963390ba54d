package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Provides access to common coroutine dispatchers.
 */
object CoroutineDispatchers {
    /**
     * A custom getter, so every read returns Dispatchers.IO and nothing is cached here.
     */
    val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO
}
