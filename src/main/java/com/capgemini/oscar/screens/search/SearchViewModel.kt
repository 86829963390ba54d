/*
 * Serves the search screen: it loads suggestion tags and sends queries on to navigation.
 * reInstantiate launches a coroutine that asks the repository for tags and publishes a
 * SearchResult2 on the main thread through results. A failure publishes a result whose suggestions
 * are null. search records analytics for real queries and hands the query, shared views and tags
 * to the navigation view model.
 */
package com.capgemini.oscar.screens.search

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.analytics.SearchAnalytics
import app.repository.SearchRepository
import app.main.nav.NavViewModel
import app.ui.util.safeSubList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    ioDispatcher: CoroutineDispatcher,
    private val repository: SearchRepository,
    private val searchAnalytics: SearchAnalytics,
    private val navigation: NavViewModel
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {

    private val mutableResults = MutableLiveData<SearchResult2>()
    val results: LiveData<SearchResult2> = mutableResults

    fun reInstantiate() {
        // Runs in the BaseViewModel's coroutine scope; LiveData is only written after switching to
        // Dispatchers.Main.
        launch {
            try {
                val rs = repository.getSearchTags()
                withContext(Dispatchers.Main) {
                    // Only the 0-to-3 slice of the tags is published as suggestions.
                    mutableResults.value = SearchResult2(suggestions = rs.safeSubList(0, 3))
                }
            } catch (exception: Exception) {
                // Any exception, including an empty-response failure, turns into null suggestions
                // instead of an error snackbar.
                withContext(Dispatchers.Main) { mutableResults.value = SearchResult2(null) }
            }
        }
    }

    fun search(query: String?, sharedViews: List<View>, queryTags: List<String>? = null) {
        // Null or empty queries are not tracked, yet navigation still runs, with "" for null.
        if (query?.isNotEmpty() == true) searchAnalytics.trackSearchTerm(query)
        navigation.search(query ?: "", sharedViews, queryTags)
    }

    // Exposed data
    class SearchResult2(val suggestions: List<String>?)
}
