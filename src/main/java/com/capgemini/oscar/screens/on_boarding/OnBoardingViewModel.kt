/*
 * Finishes onboarding: it posts the completion to the profile repository, clears the
 * show-onboarding flag and then emits true on resultOk, which the activity observes to open the
 * main screen.
 */
package com.capgemini.oscar.screens.on_boarding

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.core.ui.UserManager
import app.repository.ProfileRepository
import kotlinx.coroutines.launch

class OnBoardingViewModel @ViewModelInject constructor(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val repository: ProfileRepository,
    private val userManager: UserManager,
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    private val resultOkMutable = MutableLiveData<Boolean>()
    val resultOk: LiveData<Boolean> = resultOkMutable

    fun onBoardingFinalisation() {

        launch {
            withLoading {
                // These steps run in order inside withLoading, so if posting throws, the flag is
                // not cleared and resultOk is not set.
                repository.postOnboarding("android", "3.1.1")
                userManager.setShowOnBoarding(false)
                resultOkMutable.value = true
            }
        }
    }
}
