/*
 * Loads one offer from LocaleDataCache, turns it into list items plus the acronym of its first
 * sector, and publishes the result as OfferListState through state. setup must be called to start
 * loading; its flag picks the focus-offer path or the offer-with-children path. Screen closing and
 * offer navigation both go out as UiEvent values on uiEvents. Each state write moves to the main
 * dispatcher, because LiveData.value may only be set on the main thread.
 */
package com.capgemini.oscar.screens.main.sso.offer.sub_offer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.OfferAnalytics
import app.converters.OfferConverter
import app.converters.SectorItems
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.datacache.locale.LocaleDataCache
import app.navigation.Navigation.TransitionViews
import app.ui.util.SingleLiveEvent
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.sector.Sector
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubOfferViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    ioDispatcher: CoroutineDispatcher,
    private val dataCache: LocaleDataCache,
    private val offersAnalytics: OfferAnalytics,
    private val offersConverter: OfferConverter,
    private val sectorConverter: SectorItems,
) :
    BaseViewModel(
        snackBar,
        snackBarWithRetry,
        authenticationNavigator,
        ioDispatcher
    ) {

    private val mutableState = MutableLiveData<OfferListState>()
    val state: LiveData<OfferListState> = mutableState

    /**
     * A plain UiEvent means close, and OfferNavigation carries the target, so observers tell them
     * apart by type.
     */
    private val navigationEvent = SingleLiveEvent<UiEvent>()
    val uiEvents: LiveData<UiEvent> = navigationEvent

    fun onClose() {
        navigationEvent.value = UiEvent()
    }

    fun navigateToOffer(offer: Offer, sector: Sector?, sourceView: TransitionViews) {
        // Analytics gets the offer title before the navigation event is emitted.
        offersAnalytics.trackOfferClick(offer.title)
        navigationEvent.value = OfferNavigation(offer, sector, sourceView)
    }

    /**
     * Passing true shows the offer's focus offers, while false shows the offer together with its
     * children.
     */
    fun setup(offerId: Long, isFocusOffer: Boolean) {
        if (isFocusOffer)
            setupFocusWith(offerId)
        else
            setupWith(offerId)
    }

    private fun setupFocusWith(offerId: Long) {
        launch {
            withLoading {
                // A null result from getOffer emits no state, and null focusOffers are converted
                // as an empty list.
                dataCache.getOffer(offerId)?.let { offer ->
                    val items = offersConverter.convertFocusOffers(offer.focusOffers ?: listOf())
                    // Null when firstSector finds no sector.
                    val sectorAcronym = sectorConverter.firstSector(offer.sectors)?.acronym
                    val state = OfferListState(items, sectorAcronym)
                    withContext(Dispatchers.Main) { mutableState.value = state }
                }
            }
        }
    }

    private fun setupWith(offerId: Long) {
        launch {
            // Show the offer already held in the cached list first, then refresh it
            dataCache.findOfferInList(offerId)?.let { offer ->
                val items = offersConverter.convertOfferWithChildren(offer)
                val sectorAcronym = sectorConverter.firstSector(offer.sectors)?.acronym
                val state = OfferListState(items, sectorAcronym)
                withContext(Dispatchers.Main) { mutableState.value = state }
            }
            // When the offer is in the cached list, that state shows for 400 ms before the fetched
            // offer replaces it. When it is not, only the fetched state appears.
            delay(400)
            dataCache.getOffer(offerId)?.let { offer ->
                val items = offersConverter.convertOfferWithChildren(offer)
                val sectorAcronym = sectorConverter.firstSector(offer.sectors)?.acronym
                val state = OfferListState(items, sectorAcronym)
                withContext(Dispatchers.Main) { mutableState.value = state }
            }
        }
    }

    /**
     * A null acronym means the offer had no usable first sector.
     */
    class OfferListState(
        val items: List<AbstractViewModel>,
        val acronym: String?
    )

    open class UiEvent

    /**
     * Carries the offer, its optional sector and the view used for the shared transition.
     */
    data class OfferNavigation(
        val item: Offer,
        val sector: Sector?,
        val sourceView: TransitionViews
    ) : UiEvent()
}
