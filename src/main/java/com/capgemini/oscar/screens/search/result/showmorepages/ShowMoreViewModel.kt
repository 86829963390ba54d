/*
 * Pages through one category of search results for a show-more screen and publishes them as a
 * growing list of row models. setupSearch stores the terms, result type and sectors, then asks for
 * the first page. loadNextPage refuses overlapping or finished loads, fetches the current page
 * through getLoadMoreResult and the loader for the type, and appends the converted rows to the
 * shared items list. The first page also gets a header row at the top, and expert results for
 * non-guest users get trailing cells. pageIndex, loading and items form the paging state that
 * canLoadMore reads.
 */
package com.capgemini.oscar.screens.search.result.showmorepages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.converters.ExpertMapper
import app.converters.SearchResultConverter
import app.repository.GportRepository
import app.repository.ShowAllRepository
import app.navigation.Navigation
import app.navigation.NavigationRequest
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.core.ui.UserManager
import app.ui.util.SingleLiveEvent
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.entity.ButtonViewModel
import app.ui.win.model.entity.RangeViewModel
import app.feed.item.ListItem
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.search.ResultType
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.application.MainApplication
import kotlinx.coroutines.launch

class ShowMoreViewModel constructor(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val userManager: UserManager,
    private val showMoreRepository: ShowAllRepository,
    private val gtmToolsRepository: GportRepository,
    private val searchConverter: SearchResultConverter,
    private val expertConverter: ExpertMapper
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {


    /**
     * Carries the accumulated rows so that each publish is a new state object, though the list
     * inside is the view model's own items list.
     */
    class ItemsState(
            val items: List<AbstractViewModel>
    )


    /**
     * Set before a page request is launched and cleared in its finally block, so canLoadMore
     * rejects a second request while one is running.
     */
    private var loading = false

    /* States */

    private var searchTerms: String? = null
    private var sectors: List<Sector>? = null
    private var resultType: ResultType? = null

    /**
     * Receives a new ItemsState after each page that returned rows.
     */
    private val resultsLiveDataMutable = MutableLiveData<ItemsState>()

    val results: LiveData<ItemsState>
        get() = resultsLiveDataMutable



    /* Events */

    private val viewSourceEvents = SingleLiveEvent<NavigationRequest>()
    val viewSourceEvent: LiveData<NavigationRequest>
        get() = viewSourceEvents

    /* Paging */

    private var pageIndex = -1

    /**
     * Rows accumulated across pages in display order, including the header and expert cells; it is
     * appended to, or inserted into at index 0 for the header.
     */
    private val items: MutableList<AbstractViewModel> = ArrayList()

    /**
     * Runs after an expert page: fullSize from the caller arrives as itemssize, and adapterSize is
     * the number of experts just loaded.
     */
    private fun addExpertLimitCell(itemssize: Int, adapterSize: Int) {

        // A full page of experts (10) gets a range cell before the limit cell
        if (adapterSize == 10) {
            items.add(RangeViewModel(itemssize, adapterSize))
        }

        val title = MainApplication.INSTANCE.getString(R.string.expert_limit_cell_title)
        val subTitle = MainApplication.INSTANCE.getString(R.string.expert_limit_cell_button)
        val buttonViewModel = ButtonViewModel(title, null, subTitle)
        items.add(buttonViewModel)
    }

    private fun addSearchHeader(terms: String?) {
        // If the type has no title, no header is added; terms must be non-null here, which holds
        // once setupSearch has run.
        val title = getSearchTitle(resultType, terms!!) ?: return
        // Sectors without an acronym appear as empty strings, and with no sectors the list is
        // null.
        val sectorAcronyms = sectors?.map { it.acronym ?: "" }?.toMutableList()
        // Index 0 puts the header above the first page rows that were already appended.
        items.add(0, ListItem(title, terms, sectorAcronyms))
    }

    /**
     * Builds the request window from pageIndex: pageIndex 2 gives offset 40 and limit 20, so
     * results 41 to 60. Returns null for unhandled types and for expert pages after the first.
     */
    suspend fun getLoadMoreResult(): List<AbstractViewModel>? {
        // Pages hold 20 results each
        val offset = pageIndex * 20
        val limit = 20
        val result = when (resultType) {
            ResultType.MORE_NEWS -> loadMoreNews(offset, limit)
            ResultType.MORE_INTERVIEW -> loadMoreInterviews(offset, limit)
            ResultType.MORE_USE_CASES -> loadMoreReferences(offset, limit)
            ResultType.MORE_GTM_TOOL -> loadMoreGtmTools(offset, limit)
            // Experts ignore offset and limit and are all fetched with the first page.
            ResultType.MORE_EXPERT -> if (pageIndex == 0) loadMoreExperts() else null
            ResultType.MORE_OFFERS -> loadMoreOffers(offset, limit)
            ResultType.MORE_EXTERNAL_NEWS -> loadMoreExternalNews(offset, limit)
            else -> null
        }
        return result
    }

    /**
     * Picks the section header string resource for the type and formats the terms into it; a null
     * or unhandled type yields null, which suppresses the header.
     */
    fun getSearchTitle(type: ResultType?, terms: String): String? {
        if (type == null) return null
        return when (type) {
            ResultType.MORE_EXPERT -> MainApplication.INSTANCE.getString(R.string.expert_section_header, terms)
            ResultType.MORE_INTERVIEW -> MainApplication.INSTANCE.getString(R.string.interviews_section_header, terms)
            ResultType.MORE_NEWS -> MainApplication.INSTANCE.getString(R.string.news_section_header, terms)
            ResultType.MORE_USE_CASES -> MainApplication.INSTANCE.getString(R.string.cases_section_header, terms)
            ResultType.MORE_GTM_TOOL -> MainApplication.INSTANCE.getString(R.string.gtm_section_header, terms)
            ResultType.MORE_OFFERS -> MainApplication.INSTANCE.getString(R.string.offers_section_header, terms)
            ResultType.MORE_EXTERNAL_NEWS -> MainApplication.INSTANCE.getString(R.string.external_news_section_header, terms)
            else -> null
        }
    }

    suspend fun loadMoreExperts(): List<AbstractViewModel>? {
        // Experts are loaded at once, up to 1000
        return expertConverter.toExpertItems(showMoreRepository.loadMoreExpert(searchTerms!!, sectors?.map { it.id }, 0, 1000))
    }

    suspend fun loadMoreExternalNews(offset: Int, limit: Int): List<AbstractViewModel>? {
        // Terms and sector ids go to the repository, and the raw page is converted into rows.
        return showMoreRepository.loadMoreExternalNews(searchTerms!!, sectors?.map { it.id }, offset, limit).let { searchConverter.toExternalNewsItems(it) }
    }

    suspend fun loadMoreGtmTools(offset: Int, limit: Int): List<AbstractViewModel>? {
        // GTM tools are searched by terms only; the selected sectors are not passed.
        val results = gtmToolsRepository.searchGtmTools(searchTerms!!, offset, limit).results
        return searchConverter.toGtmToolItems(results)
    }

    suspend fun loadMoreInterviews(offset: Int, limit: Int): List<AbstractViewModel>? {
        return searchConverter.toInterviewItems(showMoreRepository.loadMoreInterview(searchTerms!!, sectors?.map { it.id }, offset, limit))
    }

    suspend fun loadMoreNews(offset: Int, limit: Int): List<AbstractViewModel>? {
        return searchConverter.toNewsItems(showMoreRepository.loadMoreNews(searchTerms!!, sectors?.map { it.id }, offset, limit))
    }

    suspend fun loadMoreOffers(offset: Int, limit: Int): List<AbstractViewModel>? {
        return searchConverter.toOfferItems(showMoreRepository.loadMoreOffer(searchTerms!!, sectors?.map { it.id }, offset, limit))
    }

    suspend fun loadMoreReferences(offset: Int, limit: Int): List<AbstractViewModel>? {
        return searchConverter.toCardsGroupItems(showMoreRepository.loadMoreUseCases(searchTerms!!, sectors?.map { it.id }, offset, limit))
    }

    /**
     * fullSize is used only for the expert cells; includeLoadingView is handed to withLoading.
     */
    fun loadNextPage(fullSize: Int, includeLoadingView: Boolean = false) {

        // Items empty lets the first page through; after a full first page of 20 rows plus the
        // header, size 21 equals (0+1)*20+1, so page 1 may load, while a short page of 15 leaves
        // 16 and paging stops.
        if (!canLoadMore()) {
            return
        }

        // The index advances before the request so that getLoadMoreResult computes the offset of
        // the page being fetched.
        pageIndex++
        loading = true

        launch {
            withLoading(includeLoadingView) {
                try {
                    val newItems = getLoadMoreResult()

                    // A null result leaves items and the published state unchanged, while
                    // pageIndex stays advanced.
                    newItems?.also {
                        items.addAll(it)

                        if (pageIndex == 0) {
                            addSearchHeader(searchTerms)
                        }

                        // Expert cells are added only for users who are not guests.
                        if (!userManager.isGuest() &&
                                resultType == ResultType.MORE_EXPERT
                        ) {
                            addExpertLimitCell(fullSize, it.size)
                        }

                        resultsLiveDataMutable.value = ItemsState(items)
                    }
                } catch (ex: Exception) {
                    // Rolling back the index lets the next call request the same page again; the
                    // exception still propagates to the surrounding withLoading block.
                    pageIndex--
                    throw ex
                } finally {
                    // Runs on success, on a null result and on failure, so canLoadMore can pass
                    // again.
                    loading = false
                }
            }
        }
    }

    fun emitViewSource(viewSource: Navigation.TransitionViews, item: Any) {
        // Pairs the transition views with a destination built from the tapped item and sends it as
        // a one-time event to observers of viewSourceEvent.
        viewSourceEvents.value = NavigationRequest(viewSource, Navigation.create(item))
    }

    fun setupSearch(searchTerms: String, resultType: ResultType, sectors: List<Sector>, maxCount:Int) {
        this.searchTerms = searchTerms
        this.sectors = sectors
        this.resultType = resultType
        // Resetting to -1 makes the following loadNextPage fetch page 0, at offset 0.
        pageIndex = -1
        // maxCount becomes fullSize for the expert cells, and the first load shows the loading
        // view.
        loadNextPage(maxCount, true)
    }

    // A full page is 20 results plus the search header
    private fun canLoadMore() =
            !loading && (items.isEmpty() || items.size == (pageIndex + 1) * 20 + 1)

}
