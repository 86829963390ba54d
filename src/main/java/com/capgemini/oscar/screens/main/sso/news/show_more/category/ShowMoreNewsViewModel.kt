/*
 * Loads a section's news in pages of 20 by offset and publishes the growing list through articles.
 * configure sets the section and sectors and starts the first load, and later loadArticles calls
 * fetch the following pages. Each page is converted into view models and appended to articleList.
 * The endReached and isLoading flags stop requests past the last page and overlapping requests.
 */
package com.capgemini.oscar.screens.main.sso.news.show_more.category

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.converters.HomeNewsConverter
import app.repository.ShowAllRepository
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.news.SectionType
import com.capgemini.oscar.api.models.sector.Sector
import kotlinx.coroutines.launch

class ShowMoreNewsViewModel @ViewModelInject constructor(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val homeNewsConverter: HomeNewsConverter,
    private val showMoreRepository: ShowAllRepository
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    private var offset: Int = 0
    private var sectors: List<Sector>? = null
    /**
     * Set only by configure, so calling loadArticles before configure throws.
     */
    private lateinit var sectionType: SectionType
    private var endReached = false
    private var isLoading = false

    private val mutableArticles = MutableLiveData<List<AbstractViewModel>>()
    val articles: LiveData<List<AbstractViewModel>> = mutableArticles
    private val articleList = mutableListOf<AbstractViewModel>()

    fun configure(type: SectionType, sectors: List<Sector>?) {
        // Only offset is reset here; articleList and endReached keep their values across calls.
        offset = 0
        sectionType = type
        this.sectors = sectors
        loadArticles()
    }

    fun loadArticles() {
        if (endReached || isLoading) return
        // This flag is set before the coroutine starts, so a second call made in the meantime
        // returns early, and finally clears it even when the request fails.
        isLoading = true
        launch {
            try {
                // The loading indicator is shown only while the first page loads
                withLoading(shouldShowLoading = articleList.isEmpty()) {
                    val list = showMoreRepository.loadMoreNewsBySlug(
                        sectionType.slug,
                        offset,
                        20,
                        sectors?.map { it.id })
                    // Successive pages request offsets 0, 20, 40. If the second page returns 7
                    // items, endReached is set and later calls do nothing.
                    offset += 20
                    val converted = homeNewsConverter.convert(list, sectionType)
                    // A page shorter than 20 items means there is nothing more to load
                    if ((converted?.size ?: 0) < 20) endReached = true
                    articleList.addAll(converted ?: emptyList())
                    // The same articleList instance is posted each time, so observers get the
                    // whole list so far, not just the new page.
                    mutableArticles.value = articleList
                }
            } finally {
                isLoading = false
            }
        }
    }
}
