/*
 * Exposes search-related API calls, each wrapped in catchCommonExceptions so timeouts are retried
 * and transport or HTTP errors become the app's error types. getSearchTags also stores the fetched
 * tags in the locale data cache, and search turns sector ids into filter parameters and treats an
 * empty result as an error.
 */
package app.repository

import com.capgemini.oscar.api.api.MainApi
import com.capgemini.oscar.api.errors.SearchNoResultException
import com.capgemini.oscar.api.models.search.SearchResult

import app.datacache.locale.LocaleDataCache

class SearchRepository(
        private val api: MainApi,
        private val dataCache: LocaleDataCache
) {

   suspend fun getAutocompleteTexts(query: String, limit: Int) = catchCommonExceptions {
        api.autocompleteTextsAsync(query, limit)
    }

    suspend fun getRecentQueries() = catchCommonExceptions {
        api.getRecentsQueriesAsync()
    }

    suspend fun getSearchTags(): List<String> = catchCommonExceptions {
        val tags = api.searchTagsAsync()
        // The cache is written only after the fetch returns, so a failed fetch leaves it
        // untouched.
        dataCache.setTags(tags)
        tags
    }

    suspend fun search(query: String, category: String?, sectors: List<Long>?): SearchResult = catchCommonExceptions {
        val filters = sectorsToFilters(sectors)
        val result = api.searchAsync(query, category, filters)
        // Thrown inside the wrapped block, so it passes through the retry and mapping steps like
        // any other failure.
        if (result.isEmpty()) {
            throw SearchNoResultException(query)
        }
        result
    }

}
