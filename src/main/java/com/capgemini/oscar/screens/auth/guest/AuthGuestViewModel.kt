/*
 * Signs the app in as a guest: it fetches a guest token from the profile repository, records the
 * guest identity and that token in the shared user manager, then publishes a state that grants
 * access. The work runs inside BaseViewModel's launch and withLoading wrappers, and only the
 * LiveData update is moved to the main dispatcher.
 */
package com.capgemini.oscar.screens.auth.guest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.ProfileRepository
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.core.ui.UserManager
import com.capgemini.oscar.api.models.User
import com.capgemini.oscar.api.models.profile.GuestToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthGuestViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val repository: ProfileRepository,
    private val userManager: UserManager,
    ioDispatcher: CoroutineDispatcher,
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {

    /**
     * Only ever set with accessGranted true here; if the token request throws, nothing is posted
     * and observers see no new state.
     */
    data class GuestViewState(val accessGranted: Boolean)

    private val mutableState = MutableLiveData<GuestViewState>()
    val state: LiveData<GuestViewState> = mutableState

    fun connect() {
        launch {
            withLoading {
                val token: GuestToken = repository.getGuestToken()
                userManager.userType = UserManager.UserType.GUEST
                userManager.login("guest@guest.com")
                userManager.user = User("Guest", "")

                // The user type, login and user are set before the token; if getGuestToken throws,
                // none of the user manager fields change.
                userManager.jwtToken = token.token

                // LiveData values are set on the main thread
                withContext(Dispatchers.Main) {
                    mutableState.value = GuestViewState(accessGranted = true)
                }
            }
        }
    }
}
