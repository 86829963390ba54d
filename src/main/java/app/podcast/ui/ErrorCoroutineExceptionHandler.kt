/*
 * Installed in BaseActivity's coroutine scope, it routes uncaught failures by type:
 * AuthenticationException goes to the account service's postError, cancellation is ignored, and
 * anything else is logged at debug level and shown to the user as a message.
 */
package app.podcast.ui

import com.capgemini.oscar.api.errors.AuthenticationException
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CancellationException

/**
 * Passes authentication failures to the activity's account service and
 * displays other uncaught coroutine exceptions as a message.
 */
open class ErrorCoroutineExceptionHandler(private val activity: BaseActivity):
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * See [CoroutineExceptionHandler.handleException].
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) =
        when (exception) {
            is AuthenticationException -> activity.accountService.postError(exception)
            is CancellationException -> {
            }
            else -> {
                Timber.d(exception)
                // A null exception message falls back to displayMessage's default text.
                activity.displayMessage(exception.message)
            }
        }
}
