/*
 * Loads one imperative for display. getImperative launches a coroutine that, inside withLoading,
 * fetches the imperative by id from IndustriesRepository. It converts the result with
 * IndustriesConverter into an ImperativeViewState holding a title and optional content, then posts
 * it to state. Views observe the read-only state, and only this class writes mutableState.
 */
package com.capgemini.oscar.screens.imperative

import androidx.lifecycle.LiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.converters.IndustriesConverter
import app.repository.IndustriesRepository
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch

/**
 * Used to represent and provide the data for the imperative view
 */
class ImperativeViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val repository: IndustriesRepository,
    private val industriesConverter: IndustriesConverter

) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    data class ImperativeViewState(
        val title: String,
        val content: String?
    )

    private val mutableState = MutableLiveData<ImperativeViewState>()

    val state: LiveData<ImperativeViewState> = mutableState

    fun getImperative(imperativeId: Long) {
        launch {
            withLoading {
                val imperative = repository.getImperative(imperativeId)
                val viewState = industriesConverter.toImperativeViewModel(imperative)
                // postValue works from any thread, whichever dispatcher launch uses; only the
                // latest posted value is delivered.
                mutableState.postValue(viewState)
            }
        }
    }

}
