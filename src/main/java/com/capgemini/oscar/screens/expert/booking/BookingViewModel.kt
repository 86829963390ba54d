/*
 * Loads one expert from the locale cache, builds that expert's list of booking days, and turns a
 * tapped day into a selection event. initWith stores the id and starts a coroutine that fetches
 * the expert, maps it for display and converts generated open dates into BookingDay rows. It keeps
 * these rows in days and publishes Loaded on the main thread. onDaySelected relies on expertId,
 * expert and days having been set by that load.
 */
package com.capgemini.oscar.screens.expert.booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.converters.ExpertMapper
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.datacache.locale.LocaleDataCache
import app.screens.expert.booking.BookingDay
import app.screens.expert.booking.BookingState
import app.screens.expert.booking.ExpertSelectionState
import app.ui.util.OpenDatesGenerator
import app.ui.util.SingleLiveEvent
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.application.MainApplication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookingViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    ioDispatcher: CoroutineDispatcher,
    private val dataCache: LocaleDataCache,
    private val openDatesGenerator: OpenDatesGenerator,
    private val expertConverter: ExpertMapper
) :
    BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {

    private var expertId: Long? = null
    private var expert: Expert? = null

    private val mutableState = MutableLiveData<BookingState>()
    val state: LiveData<BookingState> = mutableState
    private val mutableActions = SingleLiveEvent<ExpertSelectionState>()
    val actions: LiveData<ExpertSelectionState> = mutableActions
    private var days: List<BookingDay> = emptyList()

    /**
     * A null id does nothing. If the cache has no expert for the id, no state is ever published.
     */
    fun initWith(expertId: Long?) {
        expertId?.let {
            this.expertId = it
            launch {
                dataCache.getExpert(it)?.let {
                    expert = it
                    val expertData = expertConverter.toExpertDetails(it)
                    // Only the first generated date gets the localized "today" label; every later
                    // date uses its own day name.
                    val newDays = openDatesGenerator.generateOpenDates().mapIndexed { index, openDate ->
                        BookingDay(
                            openDate.date,
                            if (index == 0) {
                                MainApplication.INSTANCE.getString(R.string.today)
                            } else {
                                openDate.dayName
                            },
                            !openDate.isOpen,
                            openDate.dayNumber,
                            openDate.monthName
                        )
                    }
                    days = newDays
                    // LiveData.value must be set on the main thread, so the result is switched
                    // there from the coroutine.
                    withContext(Dispatchers.Main) {
                        mutableState.value = BookingState.Loaded(expertData, newDays)
                    }
                }
            }
        }
    }

    fun onDaySelected(day: BookingDay) {
        // The index is counted within enabled days only. For rows with enabled flags false, true,
        // true, tapping the third row gives index 1. A day not among the enabled ones gives -1.
        val enabledDays = days.filter { it.enabled }
        mutableActions.value =
            ExpertSelectionState.Selected(
                expertId!!,
                expert!!.firstName!!,
                enabledDays,
                enabledDays.indexOf(day)
            )
    }
}
