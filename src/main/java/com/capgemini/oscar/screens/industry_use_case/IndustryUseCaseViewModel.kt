/*
 * Fetches the detail of one industry use case by id from the repository, turns it through the
 * converter into a single UseCaseViewState and publishes it on read-only LiveData for the screen
 * to observe. viewState holds no value until loadUseCase has finished at least once.
 * getUseCaseItem separately maps a list position to a display style through the same converter.
 */
package com.capgemini.oscar.screens.industry_use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.converters.IndustriesConverter
import app.repository.IndustriesRepository
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.industry.UseCaseViewModel
import kotlinx.coroutines.launch

class IndustryUseCaseViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val repository: IndustriesRepository,
    private val industriesConverter: IndustriesConverter
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    /**
     * Only title and subtitle are non-null, so the screen has to handle every other field being
     * absent.
     */
    data class UseCaseViewState(
        val title: String,
        val subtitle: String,
        val year: String?,
        val area: String?,
        val content: String?,
        val experts: List<AbstractViewModel>?,
        val offers: List<AbstractViewModel>?
    )

    //region LiveData
    private val mutableState = MutableLiveData<UseCaseViewState>()
    /**
     * Exposed as the read-only type so that only this class can change the state.
     */
    val viewState: LiveData<UseCaseViewState> = mutableState
    //endregion LiveData

    //region GetUseCaseItem
    fun getUseCaseItem(position: Int): UseCaseViewModel.UseCaseType {
        // All the mapping lives in the converter; this class adds no logic to it.
        return industriesConverter.styleForIndex(position)
    }
    //endregion GetUseCaseItem

    //region API
    fun loadUseCase(useCaseId: Long) {
        launch {
            withLoading {
                // If this call throws, the two steps below are skipped and observers keep the
                // previous state.
                val useCase = repository.getIndustryUseCasesDetail(useCaseId);

                val viewState = industriesConverter.convertUseCasePage(useCase)
                // Assigning value (not postValue) means this block must run on the main thread.
                mutableState.value = viewState
            }
        }
    }
    //endregion API
}
