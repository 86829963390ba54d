/*
 * Loads the use cases for a selected route, converts them into a list of AbstractViewModel items
 * and publishes that list on useCases. indexOfUseCase finds where a given use case sits in the
 * list most recently published. It can only find something after loadUseCases has completed,
 * because before that the list value is still null.
 */
package com.capgemini.oscar.screens.industry_use_case.show_all

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.converters.IndustriesConverter
import app.repository.IndustriesRepository
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.industries.IndustryUseCase
import kotlinx.coroutines.launch

class ShowMoreUseCasesViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val converter: IndustriesConverter,
    private val repository: IndustriesRepository
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    /**
     * Holds the last converted list and stays null until the first load succeeds.
     */
    private val mutableList = MutableLiveData<List<AbstractViewModel>>()
    val useCases: LiveData<List<AbstractViewModel>> = mutableList

    /**
     * index for the [AbstractViewModel] representing the [useCase]
     * @param useCase
     * @return index of the use case in the list of [AbstractViewModel]
     */
    fun indexOfUseCase(useCase: IndustryUseCase): Int {
        // Passes the current value, which may still be null; what that returns is up to the
        // converter.
        return converter.findUseCaseIndex(mutableList.value, useCase)
    }

    //region API
    fun loadUseCases(selectedRouteId: Long) {
        launch {
            withLoading {
                /* load the use cases */
                val useCases = repository.getIndustryUseCases(selectedRouteId)

                val viewState = converter.convertUseCasesSection(useCases)
                // Replaces the whole list. Assigning value requires the main thread.
                mutableList.value = viewState
            }
        }
    }
    //endregion API
}
