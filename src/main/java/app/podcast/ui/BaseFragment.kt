/*
 * Gives fragments a coroutine scope tied to the view's lifetime, a launcher for activity results
 * and helpers for posting snackbar messages. Coroutines run on the main dispatcher under one
 * supervisor job and one exception handler, which sends uncaught failures to displayMessage.
 * Results from resultLauncher go first to onResult and then to either onResultOk or
 * onResultFailed. Both message presenters are fetched lazily from Hilt entry points on the
 * application context, so the fragment must be attached when they are first used.
 */
package app.podcast.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.di.feature.ServiceComponent
import app.ui.util.displayLoading
import dagger.hilt.EntryPoints
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

abstract class BaseFragment : Fragment, CoroutineScope {

    open var viewBinding: ViewBinding? = null

    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    open fun onResult(resultCode: Int, data: Intent?) {

    }

    open fun onResultOk(data: Intent?) {

    }

    open fun onResultFailed(data: Intent?) {

    }

    /**
     * Each read combines Main with the same handler and SupervisorJob, so every launch shares one
     * job, and one failing child does not cancel its siblings.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineScope


    override fun onDestroyView() {
        // cancelChildren leaves the job itself active, so coroutines launched after the view is
        // recreated still run.
        coroutineScope.cancelChildren()
        viewBinding = null
        super.onDestroyView()
    }

    /**
     * requireContext throws if the fragment is detached on first access; after that the cached
     * presenter is reused.
     */
    val messageDisplay by lazy {
        requireContext().let { context ->
            EntryPoints.get(context.applicationContext, ServiceComponent::class.java).messageHandler
        }
    }

    val retryDisplay by lazy {
        requireContext().let { context ->
            EntryPoints.get(context.applicationContext, ServiceComponent::class.java).errorHandler
        }
    }

    // Cancellations are only logged; other failures hide the loading state and show the error.
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is CancellationException) {
                timber.log.Timber.d("CATCH ${exception.message}")
            } else {
                // view is null after onDestroyView, and then hiding the loading state is skipped.
                view?.displayLoading(false)
                displayMessage(exception.message)
            }
        }

    }

    /**
     * Declared after exceptionHandler so that it is initialized first; reversing the two would
     * read a null handler during construction.
     */
    private val coroutineScope = exceptionHandler + SupervisorJob()


    /**
     * Registering in a property initializer runs during construction, which is before the fragment
     * is created, as registerForActivityResult requires.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onResult(result.resultCode, result.data)
        // Any code other than RESULT_OK, such as RESULT_CANCELED, goes to onResultFailed.
        if (result.resultCode == Activity.RESULT_OK) {
            onResultOk(result.data)
        } else {
            onResultFailed(result.data)
        }
    }


    fun displayMessage(
        message: String?, hasImage: Boolean = false, isSuccess: Boolean = false,
        color: ErrorSnackBar.ErrorMessage.MessageColor = ErrorSnackBar.ErrorMessage.MessageColor.BLUE
    ) {
        messageDisplay.postError(
            ErrorSnackBar.ErrorMessage(
                message ?: "Oops an error occurred...",
                color,
                hasImage,
                success = isSuccess
            )
        )
    }

    fun displayMessageWithRetry(
        @StringRes message: Int,
        buttonText: String = "Retry",
        duration: Int = 0,
        callback: () -> Unit,
        color: app.core.ui.ErrorSnackbarPresenter.ErrorMessage.MessageColor = app.core.ui.ErrorSnackbarPresenter.ErrorMessage.MessageColor.BLUE
    ) {
        // getString needs an attached fragment; the resolved text goes to the String overload.
        displayMessageWithRetry(getString(message), buttonText, duration, callback, color)
    }

    fun displayMessageWithRetry(
        message: String?,
        buttonText: String = "Retry",
        duration: Int = 0,
        callback: () -> Unit,
        color: ErrorSnackbarPresenter.ErrorMessage.MessageColor = ErrorSnackbarPresenter.ErrorMessage.MessageColor.BLUE
    ) {
        retryDisplay.postError(
            ErrorSnackbarPresenter.ErrorMessage(
                message ?: "Oops an error occurred...",
                buttonText,
                color,
                duration,
                { if (it) callback() }
            )
        )
    }


    fun dismissRetry(){
        retryDisplay.dismissSnackbar()
    }
}
