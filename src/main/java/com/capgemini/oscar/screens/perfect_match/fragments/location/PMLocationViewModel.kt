/*
 * Feeds a location autocomplete: each getAutoCompleteText call fetches cities matching the query
 * from the repository in its own coroutine. The cities are mapped to suggestions and posted to
 * items.
 */
package com.capgemini.oscar.screens.perfect_match.fragments.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.capgemini.oscar.api.models.search.City
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.repository.PerfectMatchRepository
import app.ui.autocomplete.AutocompleteAdapter
import kotlinx.coroutines.launch

class PMLocationViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val repository:PerfectMatchRepository
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    private val mutableItems = MutableLiveData<List<AutocompleteAdapter.Suggestion>>()
    val items: LiveData<List<AutocompleteAdapter.Suggestion>> = mutableItems


    /**
     * Each city's name becomes the suggestion text and its id the suggestion type.
     */
    private fun toPlaceItems(places: List<City>): List<AutocompleteAdapter.Suggestion> {
        return places.map { cit ->
            AutocompleteAdapter.Suggestion(
                text = cit.name,
                type = cit.id
            )
        }
    }

    fun getAutoCompleteText(query: String) {
        launch {
            try {
                val places = repository.getPlaces(query)
                val suggestions = toPlaceItems(places)
                this@PMLocationViewModel.mutableItems.postValue(suggestions)
            } catch (e:Exception) {
                timber.log.Timber.e(e)
            }

        }

    }

}
