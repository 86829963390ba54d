/*
 * Drives a search screen by publishing four LiveData streams: result lists, sector selection
 * cells, a GTM tools result banner and autocomplete suggestions. A search calls the search
 * repository with the IDs of the selected sectors, converts the reply into list items, and then
 * starts a second GTM tools search with the returned query terms. lastQuery blocks a repeat of the
 * same query unless the sectors changed, and applySectors reruns the last query with the new
 * sector filter.
 */
package com.capgemini.oscar.screens.search.result

import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.core.ui.UserManager
import app.analytics.SearchAnalytics
import app.converters.SearchResultConverter
import app.converters.SectorItems
import app.repository.GportRepository
import app.repository.SearchRepository
import sector.storage.SectorManager
import app.ui.autocomplete.AutocompleteAdapter.Suggestion
import app.ui.win.model.AbstractViewModel
import app.search.items.GtmToolStatus
import app.feed.item.HeaderItem
import app.sector.items.SectorCellViewModel
import app.ui.util.safeSubList
import com.capgemini.oscar.api.errors.ResourcesNotFoundException
import com.capgemini.oscar.api.errors.SearchNoResultException
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.application.MainApplication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import com.capgemini.oscar.R

class ResultViewModel constructor(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    ioDispatcher: CoroutineDispatcher,
    private val repository: SearchRepository,
    private val gtmRepository: GportRepository,
    private val searchConverter: SearchResultConverter,
    private val sectorManager: SectorManager,
    private val searchAnalytics: SearchAnalytics,
    private val sectorConverter: SectorItems,
    private val userManager: UserManager
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {

    sealed class ResultState {

        /**
         * count is a plain constructor parameter, not a property, so observers can read only
         * query.
         */
        class QueryState(val query: String, count: Int) : ResultState()

        /**
         * query is null for the popular and recent lists and holds the joined query terms for real
         * search results.
         */
        class ResultsState(val results: List<AbstractViewModel>, val query: String?) : ResultState()

    }

    data class GtmToolViewState(
        val text: String,
        val count: Int,
        val state: GtmToolStatus
    )

    data class AutocompleteViewState(
        val texts: List<Suggestion>?
    )

    private val resultStateData: MutableLiveData<ResultState> = MutableLiveData()

    val resultStates: LiveData<ResultState> = resultStateData

    private val sectorCellData: MutableLiveData<List<SectorCellViewModel>> = MutableLiveData()

    val sectorCells: LiveData<List<SectorCellViewModel>> = sectorCellData

    private val gtmToolData: MutableLiveData<GtmToolViewState> = MutableLiveData()

    val gtmToolStates: LiveData<GtmToolViewState> = gtmToolData

    private val autocompleteData: MutableLiveData<AutocompleteViewState> = MutableLiveData()

    val autocompleteStates: LiveData<AutocompleteViewState> = autocompleteData

    /**
     * Stays null until loadSectors or applySectors runs; while null, search sends null sector IDs
     * instead of a list.
     */
    private var sectors: List<Sector>? = null

    /**
     * Compared in search to skip a repeat of the previous query.
     */
    private var lastQuery: String = ""

    val sectorsOrEmpty: List<Sector>
        get() {
            return sectors ?: emptyList()
        }

    /**
     * After this, the next search runs even if its query equals the earlier one.
     */
    fun clearQuery() {
        lastQuery = ""
    }

    fun displayPopularSearches(popularSearches: Array<String>) {
        if (popularSearches.isNotEmpty()) {
            // Nothing is published when the converter returns null.
            val searchItems = searchConverter.toStringItems(popularSearches.toList())?.toMutableList() ?: return
            // R.string.popular_queries
            searchItems.add(0, HeaderItem(MainApplication.INSTANCE.resources.getString(R.string.popular_queries), Gravity.START))
            // The header sits at index 0, above the query items.
            resultStateData.value = ResultState.ResultsState(searchItems, null)
        }
    }

    fun displayRecentQueries() {
        launch {
            // safeSubList(0, 7) limits the list to the range of the first seven entries.
            val recentQueries = repository.getRecentQueries().safeSubList(0, 7)
            val searchItems: MutableList<AbstractViewModel> = ArrayList()
            val stringItems = searchConverter.toStringItems(recentQueries) ?: return@launch
            searchItems.addAll(stringItems)
            // R.string.recent_queries
            searchItems.add(0, HeaderItem(MainApplication.INSTANCE.resources.getString(R.string.recent_queries), Gravity.START))
            resultStateData.value = ResultState.ResultsState(searchItems, null)
        }
    }

    fun getAutoCompleteText(query: String) {
        launch {
            try {
                // Asks for five suggestions; on failure the error is only logged and the previous
                // suggestions stay published.
                autocompleteData.value = repository.getAutocompleteTexts(query, 5)
                    .let(searchConverter::toAutocompleteItems)
                    .let(::AutocompleteViewState)
            } catch (e: Exception) {
                timber.log.Timber.e(e)
            }
        }
    }

    fun loadSectors() {
        // Guests get no sector cells, and sectors keeps its current value.
        if (userManager.isGuest()) return
        launch {
            sectorManager.getAllSectors()
                .apply {
                    // Only the selected sectors become the search filter, while the full list is
                    // converted into cells.
                    sectors = filter { it.isSelected }
                }
                .let { sectorConverter.buildSelectionList(it) }
                .map { it as SectorCellViewModel }
                .apply {
                    sectorCellData.value = this
                }
        }
    }

    fun search(query: String, autocompleteType: String?, sectorChange: Boolean = false) {
        val sameQuery = lastQuery == query
        // search("pump", t) twice in a row runs once; applySectors passes sectorChange = true, so
        // the same query runs again with new sectors.
        if (!sameQuery || sectorChange) {
            lastQuery = query
            // An empty query is still searched but not tracked.
            if (query.isNotEmpty()) {
                searchAnalytics.trackSearchTerm(query)
            }
            launch {
                withLoading {
                    try {
                        // The repository gets the trimmed query, while the converter gets it
                        // untrimmed.
                        with(repository.search(query.trim(), autocompleteType, sectors?.map { it.id })) {
                            val list = searchConverter.buildSearchItems(query, this, userManager.isGuest())
                            // Shadows the reply's queryTerms; ["steel", "pipe"] becomes "steel
                            // pipe", which is used for the result state and for the GTM search.
                            val queryTerms = queryTerms.joinToString(" ")
                            resultStateData.value = ResultState.ResultsState(list, queryTerms)
                            startGtmToolsSearch(queryTerms)
                        }
                    } catch (e: SearchNoResultException) {
                        // A search with no results publishes the raw query with count 0 in place
                        // of a list.
                        resultStateData.value = ResultState.QueryState(query, 0) // no results
                    }
                }
            }
        }
    }

    fun applySectors(sectors: List<Sector>?, type: String?) {
        // A null argument becomes an empty list, so later searches send an empty ID list rather
        // than null.
        this.sectors = sectors ?: emptyList()
        search(lastQuery, type, true)
    }


    /**
     * Though suspend, it only launches a new coroutine and returns at once; guests get no GTM
     * state.
     */
    suspend fun startGtmToolsSearch(query: String) {
        if (userManager.isGuest()) return
        launch {
            try {
                // Asking for 21 lets the code tell more than 20 apart: 21 results show "20+", 7
                // show "7", and 0 show the no-result text.
                val result = gtmRepository.searchGtmTools(query, 0, 21)
                val size: Int = result.results.size
                val text: String = when {
                    // GTM tools "no result" text
                    size == 0 -> MainApplication.INSTANCE.getString(R.string.gtm_tools_no_result)
                    // GTM tools result count text
                    size > 20 -> MainApplication.INSTANCE.getString(R.string.gtm_tools_result_count, "20+")
                    else -> MainApplication.INSTANCE.getString(R.string.gtm_tools_result_count, size.toString())
                }
                // FINISH whenever at least one tool was found.
                val state: GtmToolStatus = if (size > 0) GtmToolStatus.FINISH else GtmToolStatus.NO_RESULT
                gtmToolData.value = GtmToolViewState(text, size, state)
            } catch (ex: ResourcesNotFoundException) {
                gtmToolData.value = GtmToolViewState(
                    MainApplication.INSTANCE.getString(R.string.gtm_tools_no_result),
                    0,
                    GtmToolStatus.NO_RESULT
                )
            } catch (ex: Exception) {
                // Any other failure publishes the error text with ERROR status and count 0.
                gtmToolData.value = GtmToolViewState(
                    // GTM tools search error text
                    MainApplication.INSTANCE.getString(R.string.gtm_tools_error),
                    0,
                    GtmToolStatus.ERROR
                )
            }
        }
    }
}
