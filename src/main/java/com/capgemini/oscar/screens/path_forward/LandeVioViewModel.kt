/*
 * Loads one forward item for the detail screen and tracks whether it is a favourite. initWith
 * fetches the item under withLoading, converts it to LandeVioViewState and publishes it on state.
 * It then starts the favourite check. addToFavorite works on the item stored by that load. Both
 * favourite paths publish through favorite.
 */
package com.capgemini.oscar.screens.path_forward

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.converters.IndustriesConverter
import app.repository.IndustriesRepository
import app.favorite.folder2.BottomSheetManager
import app.ui.win.model.AbstractViewModel
import app.ui.util.emitCoroutine
import com.capgemini.oscar.api.models.industries.LandeVio
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * ViewModel pour [LandeVioActivity]
 */
class LandeVioViewModel(
    private val repository: IndustriesRepository,
    private val converter: IndustriesConverter,
    private val bottomSheetManager: BottomSheetManager,
    snackBar: ErrorSnackBar, snackBarWithRetry: ErrorSnackbarPresenter, authenticationNavigator: AuthNavigator, ioDispatcher: CoroutineDispatcher
) :
    BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {
    private val mutableState = MutableLiveData<LandeVioViewState>()
    val state: LiveData<LandeVioViewState> = mutableState

    /**
     * Null until initWith has loaded the item. Until then addToFavorite does nothing.
     */
    private var forward: LandeVio? = null

    private val mutableFavorite = MutableLiveData<Boolean>()
    val favorite: LiveData<Boolean> = mutableFavorite

    fun addToFavorite() {
        forward?.let { forward ->
            launch {
                // The callback's Boolean becomes the new value of favorite.
                bottomSheetManager.onFavoriteClicked(forward) {
                    mutableFavorite.value = it
                }
            }
        }
    }

    fun initWith(forwardId: Long) {
        launch {
            withLoading {
                forward = repository.getLandeVio(forwardId)
                val viewState = converter.convertLandeVioPage(forward)
                mutableState.emitCoroutine(viewState)
                // isFavorite launches its own coroutine, so withLoading does not wait for the
                // favourite check.
                isFavorite(forward)
            }
        }
    }

    fun isFavorite(landeVio: LandeVio?) = launch {
        // A null item ends the coroutine without emitting, leaving favorite unchanged.
        val it = landeVio ?: return@launch
        mutableFavorite.emitCoroutine(bottomSheetManager.checkFavorite(it))
    }

    data class LandeVioViewState(
        val industryTitle: String?,
        val description: String?,
        val imageUrl: String?,
        val potentialRoutes: List<AbstractViewModel>?,
        val expert: List<AbstractViewModel>?,
        val news: List<AbstractViewModel>?
    )
}
