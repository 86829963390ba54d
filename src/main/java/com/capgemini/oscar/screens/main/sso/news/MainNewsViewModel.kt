/*
 * Shows a news feed filtered by the user's selected sectors. It fetches home news for the current
 * HomeNewsType, caches each result in LocaleDataCache, and falls back to that cache on
 * connectivity or server failures. The loadingByType flags decide per type whether the next load
 * goes to the network or to the cache. init() and selectSector set those flags to true, and a
 * successful fetch clears them. Results reach the UI only on the Main dispatcher, through
 * viewState, items and one-off navigation events.
 */
package com.capgemini.oscar.screens.main.sso.news

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.converters.HomeNewsConverter
import app.converters.SectorItems
import app.repository.NewsRepository
import app.navigation.NewsItem as NewsEntry
import app.navigation.Navigation.TransitionViews
import app.datacache.locale.LocaleDataCache
import sector.storage.SectorManager
import app.ui.win.model.AbstractViewModel as CellViewModel
import app.feed.section.CountedItem
import app.feed.section.GroupItem
import app.feed.section.NewsItem
import app.feed.section.RankedItem
import app.sector.items.SectorCellViewModel
import app.ui.util.SingleLiveEvent
import com.capgemini.oscar.R
import com.capgemini.oscar.api.errors.AuthenticationException
import com.capgemini.oscar.api.errors.NoInternetException
import com.capgemini.oscar.api.errors.ServerException
import com.capgemini.oscar.api.models.news.HomeNewsType
import com.capgemini.oscar.api.models.news.SectionType
import com.capgemini.oscar.api.models.sector.Sector
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class MainNewsViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val newsRepository: NewsRepository,
    private val dataCache: LocaleDataCache,
    private val homeNewsConverter: HomeNewsConverter,
    private val sectorManager: SectorManager,
    private val sectorConverter: SectorItems,
    ioDispatcher: CoroutineDispatcher
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {

    /**
     * Sector filter sent to the repository as ids. It stays null until loadSectors or selectSector
     * runs, and in that case home() receives null.
     */
    private var sectors: List<Sector>? = null
    /**
     * Snapshot of the selected sectors. reloadPageSectorsHasChanged compares against it to detect
     * a change in the selection.
     */
    lateinit var selectedSectors: List<Sector>

    private val mutableViewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = mutableViewState

    private val mutableItems = MutableLiveData<List<SectorCellViewModel>>()
    val items: LiveData<List<SectorCellViewModel>> = mutableItems

    private val mutableNavigation = SingleLiveEvent<Navigation>()
    val navigation: LiveData<Navigation> = mutableNavigation

    /**
     * Per-type flag where true means the next load must hit the network. A type with no entry is
     * treated as true by hasToReload.
     */
    val loadingByType: MutableMap<HomeNewsType, Boolean> = mutableMapOf()

    private var newsType: HomeNewsType = HomeNewsType.TOP_NEWS

    init {
        // runBlocking blocks the constructing thread until the sector manager answers, so
        // selectedSectors is assigned before any method can read it.
        runBlocking {
            selectedSectors = sectorManager.getAllSelectedSectors()
        }
    }

    /**
     * Serves the cached list for the current type. With no cache it shows the exception's message,
     * which is null when called without one, and then the connection error.
     */
    private suspend fun getCacheData(exception: Exception? = null, withLoading: Boolean) {
        val list = dataCache.getNewsByType(newsType)
        if (list == null) {
            displayMessage(exception?.message)
            showError(ViewState.Error.ErrorType.CONNECTION)
        } else {
            showItems(list, withLoading)
        }
    }

    /**
     * Example: if TOP_NEWS is cached and its flag is false, this returns false and the cache is
     * used; if either condition fails, a fetch is needed.
     */
    private suspend fun hasToReload() = dataCache.getNewsByType(newsType) == null || loadingByType[newsType] ?: true

    /**
     * Marks every news type for reload and then builds the sector list. The returned value is the
     * launched Job.
     */
    fun init() = launch {
        for (entry in HomeNewsType.values()) {
            loadingByType[entry] = true
        }
        loadSectors()
    }

    /**
     * An empty converted list shows EMPTY_LIST and is not cached. A non-empty list is saved before
     * it is shown, so later cache reads return it.
     */
    private suspend fun loadNews(withLoading: Boolean) {
        executeWithLoading(withLoading) {
            try {
                val homeNews = newsRepository.home(sectors?.map { it.id }, newsType)
                val news = homeNewsConverter.convert(homeNews, newsType)

                if (news.isEmpty()) {
                    showError(ViewState.Error.ErrorType.EMPTY_LIST)
                } else {
                    dataCache.saveNewsByType(newsType, news)
                    showItems(news, withLoading)
                }
                // Cleared even for an empty result, so that type is not fetched again until the
                // flags are reset.
                loadingByType[newsType] = false
            } catch (e: NoInternetException) {
                // The flag stays true here, so the next loadNewsCategory for this type retries the
                // network.
                getCacheData(e, withLoading)
            } catch (e: ServerException) {
                getCacheData(e, withLoading)
            } catch (e: AuthenticationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure shows the connection error and is then rethrown to
                // executeWithLoading.
                showError(ViewState.Error.ErrorType.CONNECTION)
                throw e
            }
        }
    }

    /**
     * hasAllSectorsLoading forces a network fetch even when the cache is fresh. withLoading is
     * passed through to the Items state.
     */
    fun loadNewsCategory(hasAllSectorsLoading: Boolean = false, withLoading: Boolean = true) {
        launch {
            if (hasAllSectorsLoading || hasToReload()) {
                loadNews(withLoading)
            } else {
                getCacheData(withLoading = withLoading)
            }
        }
    }

    private suspend fun loadSectors() {
        // All sectors are converted into selection cells for the list, while only the selected
        // ones become the request filter.
        val sectorsData = sectorManager.getAllSectors()
        val items = sectorConverter.buildSelectionList(sectorsData)
        val sectorCellViewModels = items.map { it as SectorCellViewModel }
        sectors = sectorsData.filter { it.isSelected }
        withContext(Main) {
            mutableItems.value = sectorCellViewModels
        }
    }

    fun getNewsType() = newsType

    /**
     * The switch goes through loadNewsCategory with default arguments, so a type already loaded
     * with a cleared flag is served from the cache.
     */
    fun setNewsType(type: HomeNewsType) {
        newsType = type
        loadNewsCategory()
    }

    /**
     * Only CountedItem and NewsItem produce navigation; any other model is ignored.
     */
    fun onItemClicked(model: Any, transitionViews: TransitionViews?) = launch {
        when (model) {
            is CountedItem -> {
                val navigation = Navigation.OpenSection(model.sectionTitle, model.sectionType, sectors, model.date)
                withContext(Main) {
                    mutableNavigation.value = navigation
                }
            }
            is NewsItem -> {
                val newsItem = NewsEntry(model.news, model.sectionType)
                val navigation = Navigation.NewsClick(newsItem, transitionViews)
                withContext(Main) {
                    mutableNavigation.value = navigation
                }
            }
        }
    }

    fun onTitleClicked(model: CellViewModel) {
        launch {
            @Suppress("CascadeIf")
            if (model is RankedItem && model.sectionType != SectionType.HOT_TOPICS) {
                val navigation = Navigation.OpenSection(model.title, model.sectionType, sectors, model.timestamp)
                withContext(Main) {
                    mutableNavigation.value = navigation
                }
            } else if (model is GroupItem) {
                val navigation = Navigation.OpenTopics(model.sectionType)
                withContext(Main) {
                    mutableNavigation.value = navigation
                }
            }
        }
    }

    private suspend fun showError(errorType: ViewState.Error.ErrorType) {
        withContext(Main) {
            mutableViewState.value = ViewState.Error(errorType)
        }
    }

    private suspend fun showItems(itemList: List<NewsItem>, withLoading: Boolean) {
        withContext(Main) {
            mutableViewState.value = ViewState.Items(itemList, newsType, withLoading)
        }
    }

    sealed class Navigation {
        class OpenSection(val title: String, val sectionType: SectionType, val sectors: List<Sector>?, val date: Long?) : Navigation()
        class OpenTopics(sectionType: SectionType) : Navigation()
        class NewsClick(val news: NewsEntry, val transitionViews: TransitionViews?) : Navigation()
    }

    sealed class ViewState {
        /**
         * withLoading is carried to the UI so it can tell a loading-driven refresh apart from a
         * silent one.
         */
        class Items(val items: List<CellViewModel>, val newsType: HomeNewsType?, val withLoading: Boolean) : ViewState()
        class Error(val errorType: ErrorType) : ViewState() {
            /**
             * Each error type pairs a title string resource with a message string resource.
             */
            enum class ErrorType(@StringRes val titleRes: Int, @StringRes val messageRes: Int) {
                EMPTY_LIST(R.string.news_feed_empty_title, R.string.news_feed_empty_message),
                CONNECTION(R.string.common_connectivity_issues_header, R.string.common_connectivity_issues_description)
            }
        }
    }

    fun reloadPageSectorsHasChanged() {
        launch {
            val allSelectedSectors = sectorManager.getAllSelectedSectors()
            // Two-way containsAll compares the lists as sets. Example: [A,B] against [B,A] causes
            // no reload, but [A] against [A,B] does.
            if (allSelectedSectors.containsAll(selectedSectors).not() || selectedSectors.containsAll(allSelectedSectors).not()) {
                selectedSectors = allSelectedSectors
                loadSectors()
                // Runs after loadSectors and replaces the filter it set with the same newly
                // fetched selection.
                selectSector(allSelectedSectors)
            }
        }
    }

    fun selectSector(sectorList: List<Sector>?) {
        launch {
            // A null list becomes an empty filter rather than null.
            sectors = sectorList ?: emptyList()

            // Only keys already in the map are reset, and init() is what fills the map with every
            // type.
            for (item in loadingByType.keys) {
                loadingByType[item] = true
            }

            val topics = dataCache.getNewsByType(HomeNewsType.TOPIC)
            // A cached TOPIC list is kept valid across sector changes, so that type is not
            // refetched.
            if (topics != null) {
                loadingByType[HomeNewsType.TOPIC] = false
            }

            // Forces a network fetch of the current type with the new filter.
            loadNewsCategory(true)
        }
    }
}
