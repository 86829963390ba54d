/*
 * Loads one potential route by id, turns it into a page view state and tracks whether it is a
 * favorite. initWith must run first, because it caches the route and its industry for the later
 * calls. Until then, addToFavorite and openCxOProfile do nothing, and indexOfUseCase passes null
 * use cases. The favorite LiveData is set by the initial check and by the toggle callback.
 */
package com.capgemini.oscar.screens.potential_route

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.converters.IndustriesConverter
import app.repository.IndustriesRepository
import app.favorite.folder2.BottomSheetManager
import app.navigation.industries.CxOProfileNavigation
import app.ui.win.model.AbstractViewModel
import app.ui.util.emit
import com.capgemini.oscar.api.models.industries.CxOProfile
import com.capgemini.oscar.api.models.industries.Industry
import com.capgemini.oscar.api.models.industries.IndustryUseCase
import com.capgemini.oscar.api.models.industries.PotentialRoute
import kotlinx.coroutines.launch

/**
 * Handles the fetching and favoriting of Industry Path Forward content.
 */
class PotentialRouteViewModel internal constructor(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val repository: IndustriesRepository,
    private val converter: IndustriesConverter,
    private val bottomSheetManager: BottomSheetManager
) :
    BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    /**
     * Both stay null until initWith's load succeeds, and industry is always read from the loaded
     * route.
     */
    private var potentialRoute: PotentialRoute? = null
    private var industry: Industry? = null
    private val stateMutable = MutableLiveData<PotentialRouteViewState>()
    val state: LiveData<PotentialRouteViewState> = stateMutable

    private val favoriteMutable = MutableLiveData<Boolean>()
    val favorite: LiveData<Boolean> = favoriteMutable

    /**
     * The route, its industry and the state are set in that order inside withLoading, before the
     * favorite check starts.
     */
    fun initWith(id: Long) {
        launch {
            withLoading {
                potentialRoute = repository.getPotentialRoute(id)
                industry = potentialRoute!!.industry
                stateMutable.value = converter.convertPotentialRoutePage(potentialRoute!!)
                // isFavorite launches its own coroutine, so the loading block can end before the
                // favorite value is emitted.
                isFavorite(potentialRoute)
            }
        }
    }

    fun addToFavorite() {
        potentialRoute?.let {
            launch {
                // The new favorite flag comes back through the callback rather than as a return
                // value.
                bottomSheetManager.onFavoriteClicked(it) {
                    favoriteMutable.value = it
                }
            }
        }
    }

    /**
     * Returns the launched Job, and emits nothing for a null route.
     */
    fun isFavorite(potentialRoute: PotentialRoute?) = launch {
        potentialRoute?.let { emit(favoriteMutable, bottomSheetManager.checkFavorite(it)) }
    }

    fun openCxOProfile(context: Context, cxo: CxOProfile) {
        industry?.let {
            // Passes the cached industry's id and title along with the chosen profile.
            onItemClicked(context, CxOProfileNavigation.CxONavigation(cxo, industryId = it.id,industryTitle= it.title, ))
        }
    }

    /**
     * Searches the latest emitted state's use cases.
     */
    fun indexOfUseCase(useCase: IndustryUseCase) =
        converter.findUseCaseIndex(stateMutable.value?.useCases, useCase)

    data class PotentialRouteViewState(
        val description: String?,
        val landeVioTitle: String?,
        val potentialRouteTitle: String?,
        val hasShowAll: Boolean,
        val useCases: List<AbstractViewModel>?,
        val cxoProfiles: List<AbstractViewModel>?,
        val offers: List<AbstractViewModel>?,
        val news: List<AbstractViewModel>?
    )
}
