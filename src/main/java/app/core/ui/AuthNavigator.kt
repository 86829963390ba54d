/*
 * Carries authentication failures to observers as AuthError events on a read-only LiveData stream.
 */
package app.core.ui

import androidx.lifecycle.LiveData
import app.ui.util.SingleLiveEvent

class AuthNavigator {

    sealed interface AuthEvent {
    }
    class AuthError(val error: Exception?) : AuthEvent

    private val events: SingleLiveEvent<AuthEvent> = SingleLiveEvent()
    val eventStream :LiveData<AuthEvent>
        get() = events

    fun postError( exception:  Exception ? = null){
        // Setting value directly means postError must be called on the main thread.
        events.value = AuthError(exception)
    }
}
