/*
 * Loads offer groups of one type from the repository in a coroutine and publishes them as list
 * items through the read-only offers LiveData. The loader builds the list in order: a header item
 * with a localized title first, then the offers as converted by the converter. When the repository
 * returns no groups, a ServerException is thrown inside withLoading instead of posting.
 * toOfferTracking turns a tapped item into a PerfectSearch keyed by the offer group id.
 */
package com.capgemini.oscar.screens.perfect_match.fragments.offer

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
import com.capgemini.oscar.api.errors.ServerException
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.offers.OfferType
import com.capgemini.oscar.application.MainApplication
import kotlinx.coroutines.launch
import com.capgemini.oscar.R

class PMOfferViewModel(
        snackBar: ErrorSnackBar,
        snackBarWithRetry: ErrorSnackbarPresenter,
        authenticationNavigator: AuthNavigator,
        private val offersConverter: OfferConverter,
        private val repository: OfferRepository,
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    /**
     * Only this class writes to this backing LiveData, and offers exposes it to observers as
     * read-only.
     */
    private val mutableOffers = MutableLiveData<List<AbstractViewModel>>()
    val offers: LiveData<List<AbstractViewModel>> = mutableOffers

    /**
     * A null offerType falls back to OfferType.OFFER, so callers may pass null to get the default
     * list.
     */
    fun loadOffers(offerType: OfferType?) {
        launch {
            withLoading {
                val offers = repository.offerGroups(offerType = offerType ?: OfferType.OFFER)
                // A null or empty result throws ServerException. Nothing is posted in that case,
                // so offers keeps whatever value it had before.
                if (!offers.isNullOrEmpty()) {
                    val itemList = mutableListOf<AbstractViewModel>()
                    // Title shown above the offer list
                    val headerTitle = MainApplication.INSTANCE.resources.getString(R.string.perfect_match_offers_title)
                    itemList.add(HeaderItem(headerTitle))

                    val modelsOffers = offersConverter.convertOffers(offers)!!
                    itemList.addAll(modelsOffers)
                    // postValue lets this run off the main thread, and observers receive the list
                    // on the main thread.
                    mutableOffers.postValue(itemList)
                } else throw ServerException()
            }
        }
    }

    /**
     * The item must be an Offer, or the cast throws ClassCastException. Its id goes into
     * offerGroupId.
     */
    fun toOfferTracking(item: Any): PerfectSearch {
        val offer = (item as Offer)
        return PerfectSearch(
                offerGroupId = offer.id
        )
    }
}
