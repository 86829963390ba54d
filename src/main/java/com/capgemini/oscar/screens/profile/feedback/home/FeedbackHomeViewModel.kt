/*
 * Loads feedback reasons from the profile repository and exposes them to the home screen as a
 * LiveData view state. fetchFeedback starts a coroutine, wraps the work in withLoading, and
 * converts each repository item into a Feedback. Any exception shows its message and leaves the
 * previous state unchanged.
 */
package com.capgemini.oscar.screens.profile.feedback.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.repository.ProfileRepository
import java.io.Serializable
import kotlinx.coroutines.launch

class FeedbackHomeViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val repository: ProfileRepository
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    data class ViewState(val reasons: List<Feedback>?)

    data class Feedback(
        val id: Int,
        val reason: String,
        val explanation: String?
    ) : Serializable

    private val mutableState = MutableLiveData<ViewState>()

    /**
     * refresh is passed straight to the repository and is null unless the caller sets it.
     */
    fun fetchFeedback(refresh: Boolean? = null) {
        launch {
            withLoading {
                try {
                    // The repository's description becomes reason. postValue is used so the update
                    // can be posted from any thread.
                    mutableState.postValue(ViewState(reasons = repository.getFeedbackReasons(refresh).map { Feedback(it.id, it.description, it.explanation) }))
                } catch (exception: Exception) {
                    displayMessage(exception.message)
                }
            }
        }
    }

    val state: LiveData<ViewState> = mutableState
}
