/*
 * Loads the group offers for one sector and one offer type, keeps a per-type cache of the
 * converted list, and publishes the results through LiveData. It also emits one-shot events for
 * the sector acronym and for offer clicks. The entry points loadGroupOffersIfEmpty and
 * updateOfferTypeAndContent first ask hasToReload, then either republish cached or known data or
 * call loadGroupOffers. hasToReload compares the stored main sector with lastSector.
 * loadGroupOffers replaces mainSector and the cache entry for the current offerType. Every
 * LiveData write happens inside withContext(Dispatchers.Main).
 */
package com.capgemini.oscar.screens.main.sso.offer.group_offer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.analytics.OfferAnalytics
import app.converters.OfferConverter
import app.repository.OfferRepository
import sector.storage.SectorDataSource
import app.transition.navigation.BaseNavigationFragment.SourceViewArgs
import app.navigation.Navigation.TransitionViews
import app.ui.win.model.AbstractViewModel
import app.ui.util.SingleLiveEvent
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.offers.OfferType
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.application.MainApplication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainGroupOfferViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    ioDispatcher: CoroutineDispatcher,
    private val repository: OfferRepository,
    private val offersAnalytics: OfferAnalytics,
    private val offersConverter: OfferConverter,
    private val sectorManager: SectorDataSource
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {

    class OffersState(val offers: List<AbstractViewModel>?)

    /**
     * noSubOffers is true when the fetched offer has neither offers nor focusOffers.
     */
    class OfferClickEvent(
        val id: Long,
        val sector: Sector?,
        val offerType: OfferType,
        val gportOfferId: Long?,
        val noSubOffers: Boolean,
        sourceView: TransitionViews
    ) : SourceViewArgs(sourceView)

    /**
     * This is the sector id that hasToReload compares against, and hasToReload updates it when the
     * stored main sector changes.
     */
    var lastSector: Sector? = null

    /**
     * Holds the sector that offers are loaded and clicked for; loadGroupOffers overwrites it on
     * each load.
     */
    var mainSector: Sector? = null

    private val offersStateMutable = MutableLiveData<OffersState>()
    val offersState: LiveData<OffersState> = offersStateMutable

    /**
     * SingleLiveEvent, so each acronym or click is delivered as a one-shot emission.
     */
    private val acronymEvents = SingleLiveEvent<String?>()
    val acronyms: LiveData<String?> = acronymEvents

    private val clickEvents = SingleLiveEvent<OfferClickEvent>()
    val clicks: LiveData<OfferClickEvent> = clickEvents

    /**
     * The cache is written only by loadGroupOffers and read by hasToReload and
     * updateOfferTypeAndContent.
     */
    val offersByType: MutableMap<OfferType, List<AbstractViewModel>> = mutableMapOf()

    /**
     * Only updateOfferTypeAndContent changes this, and it does so before any reload reads it.
     */
    var offerType: OfferType = OfferType.OFFER
        private set

    /**
     * Both fields receive the same stored sector, or the placeholder, so the first hasToReload
     * compares real ids instead of seeing null.
     */
    init {
        launch {
            lastSector = fetchMainSector()
            mainSector = fetchMainSector()
        }
    }

    fun forceToReload() {
        launch {
            loadGroupOffers(mainSector)
        }
    }

    // Falls back to a placeholder sector when no main sector is stored
    suspend fun fetchMainSector(): Sector {
        // The placeholder has id -1.
        return sectorManager.getMainSector() ?: Sector(
            -1L,
            MainApplication.INSTANCE.getString(R.string.no_sector),
            null,
            true,
            true
        )
    }

    // Reloads when the main sector changed or nothing is cached for the current offer type
    suspend fun hasToReload(): Boolean {
        val currentMainSector = fetchMainSector()
        // For example, if lastSector has id 5 and the stored main sector now has id 7, lastSector
        // becomes 7 and true is returned, so the next call will not reload again for the same
        // change.
        if (lastSector == null || (currentMainSector.id != lastSector!!.id)) {
            lastSector = currentMainSector
            return true
        }
        return offersByType[offerType].isNullOrEmpty() || this@MainGroupOfferViewModel.mainSector == null
    }

    suspend fun loadGroupOffers(sector: Sector?) {
        withLoading {
            // A null argument falls back to the stored main sector, or the placeholder when none
            // is stored.
            mainSector = sector ?: fetchMainSector()
            withContext(Dispatchers.Main) {
                acronymEvents.value = mainSector?.acronym
            }

            // A null conversion is cached as an empty list, which hasToReload still treats as
            // needing a reload.
            val offers = offersConverter.convertOffers(
                repository.offerGroups(mainSector?.id, offerType)
            ) ?: emptyList()
            offersByType[offerType] = offers

            withContext(Dispatchers.Main) {
                offersStateMutable.value = OffersState(offers)
            }
        }
    }

    fun loadGroupOffersIfEmpty(sector: Sector? = null) {
        launch {
            val reload = hasToReload()

            // An explicit sector always forces a load, even when the cache is valid.
            if (!reload && sector == null) {
                withContext(Dispatchers.Main) {
                    acronymEvents.value = mainSector?.acronym
                }
            } else {
                loadGroupOffers(sector)
            }
        }
    }

    fun onItemClicked(element: Offer, sourceView: TransitionViews) {
        launch {
            withLoading {
                // The full offer is fetched only to work out noChildOffers before the click event
                // is emitted.
                val offer = repository.offerWithSubOffers(element.id, mainSector?.id, offerType)
                val noChildOffers = offer.offers.isNullOrEmpty() && offer.focusOffers.isNullOrEmpty()
                withContext(Dispatchers.Main) {
                    clickEvents.value = OfferClickEvent(
                        element.id,
                        mainSector,
                        offerType,
                        element.gportOfferId,
                        noChildOffers,
                        sourceView
                    )
                }

                // The click is tracked only after the event has been posted on Main.
                offersAnalytics.trackGroupOfferClick(element.title)
            }
        }
    }

    fun updateOfferTypeAndContent(type: OfferType) {
        offerType = type
        launch {
            val reload = hasToReload()

            if (!reload) {
                withContext(Dispatchers.Main) {
                    offersStateMutable.value = OffersState(offersByType[type])
                }
            } else {
                // When mainSector is null, loadGroupOffers fetches the stored main sector instead.
                loadGroupOffers(mainSector)
            }
        }
    }
}
