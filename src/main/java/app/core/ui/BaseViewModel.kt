/*
 * Provides a base view model that is its own coroutine scope, with a loading flag and message
 * posting shared by subclasses. Coroutines run on ioDispatcher under a SupervisorJob, so one
 * failing child leaves the scope and its siblings running, and uncaught failures reach a private
 * handler. That handler sends authentication failures to authenticationNavigator. For other
 * non-cancellation errors it logs them, posts a snackbar message and clears loading. withLoading
 * and safeCall wrap work with loading toggles and the same error routing, and onCleared cancels
 * everything.
 */
package app.core.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.ui.ErrorSnackBar.ErrorMessage.MessageColor
import app.navigation.Navigation
import com.capgemini.oscar.api.errors.AuthenticationException
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

open class BaseViewModel constructor(
    private val snackBar: ErrorSnackBar,
    private val snackBarWithRetry: ErrorSnackbarPresenter,
    val authenticationNavigator: AuthNavigator,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel(), CoroutineScope {
    /**
     * The handler is registered under the standard CoroutineExceptionHandler key, so coroutines
     * launched directly in this scope use it for uncaught exceptions.
     */
    private val exceptionHandler = ViewModelExceptionHandler(CoroutineExceptionHandler, this)
    private val scopeContext = SupervisorJob() + exceptionHandler

    override val coroutineContext: CoroutineContext
        get() = ioDispatcher + scopeContext

    override fun onCleared() {
        Timber.tag("BaseViewModel").d("on Cleared ${this.javaClass}")
        // Cancelling the job held in scopeContext cancels every coroutine still running in this
        // scope once the view model is cleared.
        scopeContext.cancel()
        super.onCleared()
    }

    private class ViewModelExceptionHandler(key: CoroutineContext.Key<*>, val viewModel: BaseViewModel) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            when (exception) {
                is AuthenticationException -> {
                    viewModel.authenticationNavigator.postError(exception)
                }
                // Cancellation is excluded so that a cleared scope or a cancelled job shows no
                // message. hideLoading is launched because handleException is not a suspending
                // function.
                !is CancellationException -> {
                    Timber.e(exception)
                    viewModel.displayMessage(exception.message, false , false)
                    viewModel.launch {
                        viewModel.hideLoading()
                    }
                }
            }
        }
    }

    private val loadingMutable = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean>
        get() = loadingMutable

    open var currentColor: MessageColor = MessageColor.BLUE

    /**
     * LiveData.value may only be set on the main thread, hence the switch to Dispatchers.Main.
     */
    suspend fun showLoading() = withContext(Dispatchers.Main) {
        loadingMutable.value = true
    }

    suspend fun hideLoading() = withContext(Dispatchers.Main)  {
        loadingMutable.value = false
    }

    fun displayMessage(message: String?, hasImage:Boolean = false , isSuccess:Boolean = false) {
        // The fallback text is used when message is null. hasImage and isSuccess become the
        // message's showLogo and success flags.
        snackBar.postError(ErrorSnackBar.ErrorMessage(message ?: "Oops an error occurred...", currentColor, hasImage , isSuccess))
    }

    fun displayMessageWithRetry(message: String?,  buttonText:String = "Retry",  duration:Int  = Snackbar.LENGTH_LONG, callback: () -> Unit){
        snackBarWithRetry.postError(ErrorSnackbarPresenter.ErrorMessage(message ?: "Oops an error occurred...",  buttonText, duration = duration) {
            // The callback runs only when the presenter passes true to this lambda.
            if(it){
                callback.invoke()
            }
        })
    }


    suspend fun withLoading(shouldShowLoading: Boolean = true,block: suspend () -> Unit) {
        if (shouldShowLoading) {
            showLoading()
        }
        // Every block waits 500 ms first, even when shouldShowLoading is false.
        delay(500)
        // If block throws, the hideLoading below is skipped. In the general error path, the
        // exception handler clears loading instead.
        block.invoke()
        if (shouldShowLoading) {
            hideLoading()
        }
    }

    suspend fun executeWithLoading(shouldShowLoading: Boolean, block: suspend () -> Unit) = withLoading(shouldShowLoading, block)

    /**
     * Exceptions are caught and handed to the handler directly instead of propagating, so the
     * caller continues and the scope's job is not failed.
     */
    suspend fun safeCall(block: suspend () -> Unit) = try { block() } catch (e: Exception) { exceptionHandler.handleException(coroutineContext, e) }

    suspend fun runRequest(block: suspend () -> Unit) = safeCall(block)

    fun showErrorMessage(message: String?) = displayMessage(message)

    /**
     * Process View item actions
     *
     * Note: Item clicks are configured for Navigation Actions by default.
     * In case other actions are required please override.
     *
     * @param context
     * @param element the element clicked
     * @param sourceView transition views passed to the navigation
     */
    open fun onItemClicked(context: Context, element: Any, sourceView: Navigation.TransitionViews? = null) {
        // Navigation.create may return null, in which case nothing opens, but the loading flag
        // still toggles around the 500 ms wait.
        launch(Dispatchers.Main)  {
            withLoading {
                Navigation.create(element)?.open(context, sourceView)
            }
        }
    }
}
