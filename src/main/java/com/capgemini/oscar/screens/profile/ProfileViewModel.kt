/*
 * Backs the profile screen. initialize loads the personal profile from the repository in a
 * coroutine, converts it into a ProfileViewState and publishes it through LiveData on the main
 * thread. logout clears the user session, records the click and then hands control to the auth
 * navigator. Observers only ever see the read-only state.
 */
package com.capgemini.oscar.screens.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.core.ui.UserManager
import app.analytics.ProfileAnalytics
import app.converters.ProfileConverter
import app.repository.ProfileRepository
import app.expert.profile.QuotaData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    ioDispatcher: CoroutineDispatcher,
    private val repository: ProfileRepository,
    private val userManager: UserManager,
    private val profileAnalytics: ProfileAnalytics,
    private val profileConverter: ProfileConverter,
) : BaseViewModel(
    snackBar = snackBar,
    snackBarWithRetry = snackBarWithRetry,
    authenticationNavigator = authenticationNavigator,
    ioDispatcher = ioDispatcher
) {

    /**
     * This is the display model built by ProfileConverter: image may be null, and every other
     * field is always present.
     */
    data class ProfileViewState(
        val image: String?,
        val firstName: String,
        val lastName: String,
        val totalIndustries: Int,
        val totalWins: Int,
        val quotaData: QuotaData
    )

    /**
     * Only this class writes to it; state exposes the same object read-only.
     */
    private val mutableState = MutableLiveData<ProfileViewState>()

    val state: LiveData<ProfileViewState> = mutableState

    /**
     * Nothing is published until the repository call and the conversion both finish, so state
     * stays empty until then.
     */
    fun initialize() {
        launch {
            val profile = repository.getPersonalProfile()
            val profileState = profileConverter.convertProfile(profile)
            // LiveData.value may only be set on the main thread, so the assignment switches there
            // after the load and conversion.
            withContext(Dispatchers.Main) {
                mutableState.value = profileState
            }
        }
    }

    fun logout() =
        launch {
            // The session is cleared before the logout is tracked and before postError sends the
            // user to the authentication flow.
            userManager.logout()
            profileAnalytics.trackLogOutClick()
            authenticationNavigator.postError()
        }
}
