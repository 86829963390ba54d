/*
 * Sends a feedback reason and comment to the repository, along with the device's OS release, its
 * manufacturer and model, and a fixed app version. The server's reply message is then published
 * through state. The request runs in a coroutine started by the base view model and is wrapped in
 * its withLoading.
 */
package com.capgemini.oscar.screens.profile.feedback.detail

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.ProfileRepository
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import com.capgemini.oscar.api.models.FeedbackBody
import kotlinx.coroutines.launch

class FeedbackDetailViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val repository: ProfileRepository
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    data class ViewState(
        val feedbackReturn: String
    )

    private val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = mutableState

    /**
     * A null feedbackReasonId is passed into the body unchanged.
     */
    fun sendFeedback(feedbackReasonId: Int?, comment: String) {
        launch {
            withLoading {
                val response = repository.sendFeedback(
                    FeedbackBody(
                        feedbackReasonId,
                        comment,
                        Build.VERSION.RELEASE,
                        Build.MANUFACTURER + " " + Build.MODEL,
                        // app version reported with the feedback
                        "3.1.1"
                    )
                )
                // The state is set only after sendFeedback returns. If the call throws, no new
                // state is emitted.
                mutableState.value = ViewState(
                    feedbackReturn = response.message
                )
            }
        }
    }
}
