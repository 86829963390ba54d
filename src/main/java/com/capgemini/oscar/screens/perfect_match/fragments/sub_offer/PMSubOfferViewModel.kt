/*
 * Fetches one offer together with its sub-offers for a given id and type. It publishes a header
 * item followed by the converted sub-offers through the offers LiveData. An empty or missing
 * sub-offer list posts null rather than throwing, so observers can tell "no sub-offers" apart from
 * a list. toOfferTracking builds a PerfectSearch keyed by offerId, while the offer screen sets
 * offerGroupId.
 */
package com.capgemini.oscar.screens.perfect_match.fragments.sub_offer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.converters.OfferConverter
import app.repository.OfferRepository
import app.perfectmatch.PerfectSearch
import app.ui.win.model.AbstractViewModel
import app.feed.item.HeaderItem
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.offers.OfferType
import com.capgemini.oscar.application.MainApplication
import kotlinx.coroutines.launch
import com.capgemini.oscar.R

class PMSubOfferViewModel(
        snackBar: ErrorSnackBar,
        snackBarWithRetry: ErrorSnackbarPresenter,
        authenticationNavigator: AuthNavigator,
        private val repository: OfferRepository,
        private val offersConverter: OfferConverter,
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    /**
     * The element type is nullable so that null can signal that there are no sub-offers.
     */
    private val mutableOffers = MutableLiveData<List<AbstractViewModel>?>()
    val offers: LiveData<List<AbstractViewModel>?> = mutableOffers

    /**
     * A null offerType defaults to OfferType.OFFER, and offerId is passed to the repository
     * unchanged.
     */
    fun loadSubOffers(offerId: Long, offerType: OfferType?) {
        launch {
            withLoading {
                // Only the offers list of the returned object is used. It may be null, which is
                // checked below.
                repository.offerWithSubOffers(offerId, offerType = offerType ?: OfferType.OFFER).offers.let { subOffers ->
                    if (subOffers != null && subOffers.isNotEmpty()) {
                        val itemList = mutableListOf<AbstractViewModel>()
                        // Title shown above the sub-offer list
                        val headerTitle = MainApplication.INSTANCE.resources.getString(R.string.perfect_match_sub_offers_title)
                        itemList.add(HeaderItem(headerTitle))

                        val modelsOffers = offersConverter.convertOffers(subOffers)!!
                        itemList.addAll(modelsOffers)
                        // postValue allows this to be called from a background coroutine.
                        // Observers receive the header plus the sub-offers.
                        mutableOffers.postValue(itemList)

                    } else mutableOffers.postValue(null)
                }
            }
        }
    }

    /**
     * The item must be an Offer, or the cast throws ClassCastException. Its id fills offerId.
     */
    fun toOfferTracking(item: Any): PerfectSearch {
        val offer = (item as Offer)
        return PerfectSearch(
                offerId = offer.id
        )
    }
}
