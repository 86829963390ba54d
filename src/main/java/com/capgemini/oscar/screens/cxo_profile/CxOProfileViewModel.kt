/*
 * Loads one CxO profile and publishes it through viewState. loadProfile starts a coroutine from
 * the base view model and wraps the work in withLoading. Inside it, the profile is fetched from
 * the repository, converted into a CxOProfileViewState and then set on the main dispatcher.
 * Observers see only the most recent converted profile, and each call replaces the previous value.
 */
package com.capgemini.oscar.screens.cxo_profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.converters.IndustriesConverter
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.repository.IndustriesRepository
import app.ui.win.model.AbstractViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CxOProfileViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    ioDispatcher: CoroutineDispatcher,
    private val repository: IndustriesRepository,
    private val converter: IndustriesConverter
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {

    private val mutableViewState = MutableLiveData<CxOProfileViewState>()
    val viewState: LiveData<CxOProfileViewState> = mutableViewState

    /**
     * Both ids go to the repository unchecked, so a -1 default from the caller is passed through
     * as is.
     */
    fun loadProfile(id: Long, industryId: Long) {
        launch {
            withLoading {
                val profile = repository.getCxOProfile(id, industryId)
                val profileViewModel = converter.toCxOProfileViewModel(profile)
                // LiveData.value may only be set on the main thread, hence the switch after the
                // background fetch and conversion.
                withContext(Dispatchers.Main) {
                    mutableViewState.value = profileViewModel
                }
            }
        }
    }

    /**
     * description and interview are nullable, so views bound to this state must handle their
     * absence.
     */
    data class CxOProfileViewState(
        val title: String,
        val description: String?,
        val acronym: String,
        val interview: List<AbstractViewModel>?
    )
}
