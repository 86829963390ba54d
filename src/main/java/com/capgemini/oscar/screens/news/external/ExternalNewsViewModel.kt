/*
 * Backs an external news screen: it loads a news item from the local cache or a shared article
 * from the repository, and it tracks favorite and like state. Each action launches a coroutine on
 * this view model and writes its result to a private MutableLiveData. The screen observes that
 * result through the matching read-only LiveData. The actions share no state and need no
 * particular call order.
 */
package com.capgemini.oscar.screens.news.external

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.datacache.locale.LocaleDataCache
import app.favorite.folder2.BottomSheetManager
import app.repository.NewsRepository
import com.capgemini.oscar.api.models.favorite.FavoriteSavable
import com.capgemini.oscar.api.models.news.ExternalNews
import com.capgemini.oscar.api.models.news.ExternalSharedArticle
import kotlinx.coroutines.launch

class ExternalNewsViewModel(snackBar: ErrorSnackBar,
                            snackBarWithRetry: ErrorSnackbarPresenter,
                            authenticationNavigator: AuthNavigator,
                            private val bottomSheetManager: BottomSheetManager,
                            private val repository: NewsRepository,
                            private val dataCache: LocaleDataCache) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator){

    private val newsMutable = MutableLiveData<NewsViewState>()
    val news: LiveData<NewsViewState> = newsMutable

    private val sharedNewsMutable = MutableLiveData<SharedNewsViewState>()
    val sharedNews: LiveData<SharedNewsViewState> = sharedNewsMutable

    private val favoriteMutable = MutableLiveData<Boolean>()
    val favorite: LiveData<Boolean> = favoriteMutable

    private val likeMutable = MutableLiveData<LikeViewState>()
    val like : LiveData<LikeViewState> = likeMutable

    /**
     * Asks the bottom sheet manager whether the element is already a favorite, then posts the
     * answer to favorite.
     */
    fun isFavorite(element: FavoriteSavable) {
        launch {
            favoriteMutable.value = bottomSheetManager.checkFavorite(element)
        }
    }

    /**
     * The dislike flag picks the repository call, and both calls return the new like total.
     * isLiked is the inverse of the flag, so likePage(5, true) posts isLiked false with the total
     * from dislikeSharedArticle(5).
     */
    fun likePage(newsId: Long, dislike: Boolean) {
        launch {
            val totalLikes = when (dislike) {
                false -> {
                    repository.likeSharedArticle(newsId)
                }
                else -> {
                    repository.dislikeSharedArticle(newsId)
                }
            }
            likeMutable.value = LikeViewState(
                    totalLikes = totalLikes,
                    isLiked = dislike.not())
        }
    }

    fun loadExternalNews(newsId: Long) {
        launch {
            val news = dataCache.getExternalNews(newsId)
            // If the cache has no entry for this id, nothing is posted and news keeps its previous
            // value.
            if (news != null) {
                newsMutable.value = NewsViewState(news)
            }
        }
    }

    fun loadSharedExternalNews(newsId: Long) {
        launch {

            val news = repository.getSharedArticle(newsId)
            sharedNewsMutable.value = SharedNewsViewState(news)
        }
    }

    /**
     * A null savable does nothing; otherwise the manager's callback posts the new favorite state.
     */
    fun onFavoriteClicked(savable: FavoriteSavable?) {
        launch {
            savable?.let {
                bottomSheetManager.onFavoriteClicked(savable) {
                    favoriteMutable.value = it
                }
            }
        }
    }

    /**
     * These wrappers let each LiveData emit one immutable state value.
     */
    data class NewsViewState(val news: ExternalNews)

    data class SharedNewsViewState(val news: ExternalSharedArticle)

    data class LikeViewState(
            val totalLikes: Int,
            val isLiked: Boolean
    )
}
