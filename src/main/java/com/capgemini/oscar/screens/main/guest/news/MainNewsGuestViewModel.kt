/*
 * Loads the public home news and exposes the outcome to the UI as LiveData. loadNews makes the
 * repository call and the conversion inside a coroutine wrapped by withLoading. It then publishes
 * either a Success with the converted items or an Error whose type picks a message and an optional
 * detail string. Each state change is switched to the main thread before it is set.
 */
package com.capgemini.oscar.screens.main.guest.news

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.converters.HomeNewsConverter
import app.repository.NewsRepository
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R
import com.capgemini.oscar.api.errors.AuthenticationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainNewsGuestViewModel(
        snackBar: ErrorSnackBar,
        snackBarWithRetry: ErrorSnackbarPresenter,
        authenticationNavigator: AuthNavigator,
        private val newsRepository: NewsRepository,
        private val homeNewsConverter: HomeNewsConverter,
        ioDispatcher: CoroutineDispatcher
) : BaseViewModel(
        snackBar,
        snackBarWithRetry,
        authenticationNavigator,
        ioDispatcher
) {
    /**
     * The UI receives one of two outcomes: a non-empty item list, or an error type.
     */
    sealed class UiState {
        class Error(val errorType: ErrorType) : UiState() {

            enum class ErrorType(
                    @StringRes val messageResId: Int,
                    @StringRes val detailResId: Int?
            ) {
                /**
                 * An empty result has a title only; detailResId is null, so readers must handle a
                 * missing subtitle.
                 */
                EMPTY_LIST(R.string.empty_list_title, null),
                CONNECTION(R.string.internet_connection_error, R.string.internet_connection_error_subtitle)
            }
        }

        class Success(val items: List<AbstractViewModel>) : UiState()
    }

    private val mutableState = MutableLiveData<UiState>()
    /**
     * Observers get this read-only view, while writes go through mutableState.
     */
    val state: LiveData<UiState> = mutableState

    fun loadNews() {
        launch {
            withLoading {
                try {
                    val response = newsRepository.homePublic()
                    val items = homeNewsConverter.convert(response)
                    // A call that succeeds but converts to zero items is reported as an error, not
                    // as an empty Success.
                    if (items.isEmpty()) {
                        // LiveData.value must be set on the main thread, so the code switches back
                        // from the background work first.
                        withContext(Dispatchers.Main) {
                            mutableState.value = UiState.Error(UiState.Error.ErrorType.EMPTY_LIST)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            mutableState.value = UiState.Success(items)
                        }
                    }
                } catch (e: AuthenticationException) {
                    // Authentication failures are rethrown without touching the state, so the
                    // previous state stays visible.
                    throw e
                } catch (e: Exception) {
                    // Show the connection error state, then pass the exception on to the caller.
                    withContext(Dispatchers.Main) {
                        mutableState.value = UiState.Error(UiState.Error.ErrorType.CONNECTION)
                    }
                    throw e
                }
            }
        }
    }
}
