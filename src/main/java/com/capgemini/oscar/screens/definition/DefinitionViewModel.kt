/*
 * Loads an offer definition named by a URL and publishes it through state. loadDefinition extracts
 * the numeric id with parseDefinitionId and does nothing when parsing yields -1. Otherwise it
 * starts a coroutine under withLoading, fetches the definition from the repository and converts it
 * into a DefinitionViewState. It then sets that value on the main dispatcher.
 */
package com.capgemini.oscar.screens.definition

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.converters.OfferConverter
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.repository.OfferRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.definition.DefinitionViewState

class DefinitionViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    ioDispatcher: CoroutineDispatcher,
    private val repository: OfferRepository,
    private val converter: OfferConverter
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {

    private val mutableState = MutableLiveData<DefinitionViewState>()
    val state: LiveData<DefinitionViewState> = mutableState

    fun loadDefinition(url: String) {
        // The Int is widened to Long for the repository, so ids above Int range cannot be reached
        // and fall to -1 in parsing.
        val definitionId = parseDefinitionId(url).toLong()
        // A URL whose last segment is literally -1 is treated the same as an unparsable one and
        // skipped.
        if (definitionId != -1L) {
            launch {
                withLoading {
                    val definition = repository.getDefinition(definitionId)
                    val definitionViewState = converter.convertDefinition(definition)
                    withContext(Dispatchers.Main) {
                        mutableState.value = definitionViewState
                    }
                }
            }
        }
    }

    /**
     * Example: "a/b/42" splits to [a, b, 42] and gives 42. "a/b/42/" ends in an empty segment, so
     * toInt throws and -1 is returned; non-numeric or out-of-range segments do the same.
     */
    fun parseDefinitionId(url: String): Int = try {
        // The id is the last path segment of the URL
        url.split("/").last().toInt()
    } catch (e: Exception) {
        -1
    }
}
