/*
 * Loads one news article, preferring the locale cache over the repository, and publishes its
 * converted view state and favorite status through LiveData. initWith must run first, because
 * onFavoriteClicked does nothing until cachedNews is set. Favorite changes go through
 * BottomSheetManager, which reports the new status back through a callback.
 */
package com.capgemini.oscar.screens.news.simple

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.converters.HomeConverter
import app.repository.NewsRepository
import app.favorite.folder2.BottomSheetManager
import app.news.model.SimpleNewsViewState
import app.datacache.locale.LocaleDataCache
import app.news.NewsManager
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.ui.util.SingleLiveEvent
import app.ui.util.emitOnMain
import com.capgemini.oscar.api.models.news.News
import com.capgemini.oscar.api.models.offers.Offer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SimpleNewsViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    ioDispatcher: CoroutineDispatcher,
    private val dataCache: LocaleDataCache,
    private val repository: NewsRepository,
    private val bottomSheetManager: BottomSheetManager,
    private val newsConverter: HomeConverter,
    private val newsManager: NewsManager
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {

    /**
     * Written by initWith and read by onFavoriteClicked; it stays null until a load completes.
     */
    private var cachedNews: News? = null
    private val data = MutableLiveData<SimpleNewsViewState>()
    val state: LiveData<SimpleNewsViewState> = data

    private val action = SingleLiveEvent<ViewModelState>()
    val actions: LiveData<ViewModelState> = action

    private val isFavoriteLiveData = MutableLiveData<Boolean>()
    val isFavorite: LiveData<Boolean> = isFavoriteLiveData

    /**
     * The returned Job lets callers cancel or await the load; every step runs inside withLoading.
     */
    fun initWith(newsId: Long, isGuestUser: Boolean): Job = launch {
        withLoading {
            // Cached article is only used when it already carries its HTML content
            val news = dataCache.getNews(newsId)?.takeIf { !it.htmlLightField.isNullOrEmpty() } ?: fetchNews(newsId)
            // Stored before emitting, so favorite clicks after the state appears act on this
            // article.
            cachedNews = news
            data.emitOnMain(newsConverter.convertSimpleNews(news, isGuestUser))
            isFavoriteLiveData.emitOnMain(bottomSheetManager.checkFavorite(news))
            // This is reached only after the view state and favorite status have been emitted.
            newsManager.consultNews(newsId)
        }
    }

    /**
     * Always goes to the repository; callers decide whether to keep the result.
     */
    suspend fun fetchNews(newsId: Long): News {
        return repository.getSimpleNews(newsId)
    }

    fun onFavoriteClicked() {
        // A click before initWith finishes is ignored, because cachedNews is still null.
        cachedNews?.let { news ->
            launch {
                // postValue lets the callback update the LiveData from any thread.
                bottomSheetManager.onFavoriteClicked(news) { isFavoriteLiveData.postValue(it) }
            }
        }
    }

    sealed class ViewModelState {
        class OfferLoaded(val offer: Offer) : ViewModelState()
    }
}
