/*
 * Backs a star-rating sheet for a story. loadRatings fills the ratings list from the repository,
 * and selectRating picks one entry by index and publishes it. sendRating builds a StoryRatingBody
 * from the picked entry and the chosen feedback indices, then posts it. The ratings list and
 * selectedIndex link these calls, so loadRatings must finish before selectRating or sendRating is
 * used.
 */
package com.capgemini.oscar.screens.cover.bottom_sheet.rating

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.converters.OfferConverter
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.analytics.OfferAnalytics
import app.cover.rating.StarsRating as StarsRatingState
import app.repository.OfferRepository
import com.capgemini.oscar.api.models.offers.OfferType
import com.capgemini.oscar.api.models.offers.StoryRatingBody
import kotlinx.coroutines.launch

class StoryRatingViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val repository: OfferRepository,
    private val converter: OfferConverter,
    private val offersAnalytics: OfferAnalytics
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    /**
     * Stays 0 until selectRating runs, so sending without a selection uses the first entry with
     * rate 1.
     */
    private var selectedIndex: Int = 0

    private val mutableRating = MutableLiveData<StarsRatingState>()
    val ratingLiveData: LiveData<StarsRatingState> = mutableRating

    private val mutableLoading = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = mutableLoading

    private val mutableRatingSent = MutableLiveData<Boolean>()
    val ratingSentLiveData: LiveData<Boolean> = mutableRatingSent

    /**
     * Each loadRatings call appends to this list and nothing clears it, so indices follow the
     * order built up over all loads.
     */
    private val ratings = mutableListOf<StarsRatingState>()

    fun loadRatings() {
        launch {
            withLoading {
                try {
                    val ratings = repository.getStoryRatings()
                    ratings.let { ratings ->
                        this@StoryRatingViewModel.ratings.addAll(
                            converter.convertStoryRatings(ratings)
                        )
                        mutableLoading.value = true
                    }
                } catch (e: Exception) {
                    // The flag is set before rethrowing, so the failure still propagates out of
                    // withLoading.
                    mutableLoading.value = false
                    throw e
                }
            }
        }
    }

    fun selectRating(index: Int) {
        selectedIndex = index
        // Throws IndexOutOfBoundsException when index is outside the loaded list, and by then
        // selectedIndex has already been updated.
        mutableRating.value = ratings[index]
    }

    fun sendRating(offerType: OfferType, offerId: Long, feedback: List<Int>, feedbackText: String?) {
        launch {
            withLoading {
                try {
                    val rating = ratings[selectedIndex]
                    // rate is one-based, so selectedIndex 2 gives rate 3. Each feedback value is
                    // an index into rating.arguments and is sent as that argument's id: feedback
                    // [0, 2] sends the ids of the first and third arguments.
                    val storyRating = StoryRatingBody(
                        rate = selectedIndex + 1,
                        questionId = rating.id,
                        arguments = feedback.map {
                            rating.arguments[it].id
                        },
                        comment = feedbackText
                    )
                    repository.sendStoryRating(
                        body = storyRating,
                        offerId = offerId,
                        offerType = offerType
                    )
                    // Tracking runs only after sendStoryRating returns without throwing.
                    offersAnalytics.trackRatingFormPage()
                    mutableRatingSent.value = true
                } catch (e: Exception) {
                    // Any exception here, including an out-of-range rating or feedback index,
                    // marks the send as failed and shows its message instead of propagating.
                    mutableRatingSent.value = false
                    displayMessage(e.message)
                }
            }
        }
    }
}
