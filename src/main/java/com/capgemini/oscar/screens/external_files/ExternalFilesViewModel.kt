/*
 * Fetches taxonomy categories and offer tools from a repository, maps them with a converter and
 * publishes both to observers as one UiState. loadOffers creates a fresh state, fills its
 * categories and then its offers by mutating the shared currentState, and only then emits it on
 * the main dispatcher. A server error in either fetch leaves that part empty and loading goes on,
 * while any other error ends the sequence before the emit.
 */
package com.capgemini.oscar.screens.external_files

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.converters.TaxonomyMapper
import app.repository.GportRepository
import app.externalfiles.TaxonomyCategoriesViewModel
import app.externalfiles.TaxonomyViewModel
import app.ui.util.EmitCoroutine
import com.capgemini.oscar.api.errors.ServerException
import com.capgemini.oscar.api.models.gport.OffersWithCollateralsResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExternalFilesViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    ioDispatcher: CoroutineDispatcher,
    private val gportRepository: GportRepository,
    private val converter: TaxonomyMapper
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {

    private val mutableState = MutableLiveData<UiState>()
    val state: LiveData<UiState> = mutableState
    private var currentState: UiState? = null

    /**
     * The fields are mutable so that both fetch methods can fill the same instance in place before
     * it is emitted.
     */
    class UiState(var categories: List<TaxonomyCategoriesViewModel>?, var offers: List<TaxonomyViewModel>?)

    fun loadOffers(gportOfferId: Long?): Job {
        return launch {
            withLoading {
                // A new instance for each load keeps results from an earlier call out of this
                // emit.
                currentState = UiState(null, null)
                getTaxonomyCategories()
                getGtmTools(gportOfferId)
                // Runs only if neither fetch rethrew, and it emits the object those fetches just
                // filled.
                withContext(Dispatchers.Main, EmitCoroutine(mutableState, currentState))
            }
        }
    }

    // Any failure clears the offers; only non-server errors are propagated.
    suspend fun getGtmTools(gportOfferId: Long?) {
        try {
            // A null id throws at the !! and falls into the generic branch, so offers are cleared
            // and the error is rethrown.
            val response: OffersWithCollateralsResponse = gportRepository.getGtmToolsForOffer(gportOfferId!!)
            currentState?.offers = converter.toTaxonomies(response)
        } catch (ex: ServerException) {
            currentState?.offers = null
        } catch (ex: Exception) {
            currentState?.offers = null
            throw ex
        }
    }

    // Any failure clears the categories; only non-server errors are propagated.
    suspend fun getTaxonomyCategories() {
        try {
            val categories = gportRepository.getTaxonomyCategories()
            currentState?.categories = converter.toCategories(categories)
        } catch (ex: ServerException) {
            // Failed categories become an empty list, while failed offers become null.
            currentState?.categories = listOf()
        } catch (ex: Exception) {
            currentState?.categories = listOf()
            throw ex
        }
    }
}
