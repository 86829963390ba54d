/*
 * Loads one offer for the guest cover screen and publishes it as a view state. initWith reads the
 * offer from the locale cache, and validateOffer either keeps it or fetches it again from the
 * repository. The converter then turns the offer into a GuestCoverViewState, which is posted to
 * offerLiveData on the main thread.
 */
package com.capgemini.oscar.screens.cover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.converters.OfferConverter
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.cover.GuestCoverViewState
import app.datacache.locale.LocaleDataCache
import app.repository.OfferRepository
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.offers.OfferType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GuestCoverViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val dataCache: LocaleDataCache,
    private val offerRepository: OfferRepository,
    private val offerConverter: OfferConverter,
    ioDispatcher: CoroutineDispatcher
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {

    /**
     * Only initWith writes this, and only on Dispatchers.Main; observers get the same object
     * through the read-only offerLiveData.
     */
    private val mutableOffer = MutableLiveData<GuestCoverViewState>()
    val offerLiveData: LiveData<GuestCoverViewState> = mutableOffer

    fun initWith(offerId: Long, offerType: OfferType) {
        launch {
            // offerType.isSubOffer decides which cache lookup is made; a null result is handled by
            // validateOffer as an incomplete offer.
            val offer = dataCache.getOfferById(offerId, isSubOffer = offerType.isSubOffer)
            val validOffer = validateOffer(offer, offerType, offerId)
            val viewState = offerConverter.convertOfferDetail(validOffer)
            // LiveData.value must be set on the main thread, so the result of the work inside
            // launch is handed over here.
            withContext(Dispatchers.Main) { mutableOffer.value = viewState }
        }
    }

    // The cached offer is used only if it carries its public texts; otherwise it is fetched again.
    suspend fun validateOffer(offer: Offer?, offerType: OfferType, offerId: Long): Offer {
        // Both texts must be non-null; when offer is null the safe calls make the first test
        // false, so a missing cache entry falls through to a fetch.
        return if (offer?.publicData?.publicHeadline != null && offer.publicData?.publicDescription != null) {
            offer
        } else if (offerType.isSubOffer) {
            // Sub-offers are fetched singly with null as the third argument, while other offers
            // are fetched together with their sub-offers.
            offerRepository.getSubOffer(offerId, offerType, null)
        } else {
            offerRepository.offerWithSubOffers(offerId, offerType = offerType)
        }
    }

}
