/*
 * Loads one expert and that expert's open slots for one booking day, and turns them into a
 * calendar state for the screen to observe. initWith stores the expert id and day, then in a
 * coroutine reads the expert from the locale cache and fetches availability from the repository.
 * It merges the slot lists of all returned entries, parses each start time and flags slots whose
 * status is "free". The result is published as a DateSection, or as Placeholder when any step
 * throws. hasAvailableDate answers whether a slot list holds at least one open slot.
 */
package com.capgemini.oscar.screens.expert.booking.calendar

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.converters.ExpertMapper
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.datacache.locale.LocaleDataCache
import app.repository.ExpertRepository
import app.screens.expert.booking.BookingDay
import app.screens.expert.booking.ExpertSelectionState
import app.screens.expert.booking.calendar.AvailabilityViewState
import app.screens.expert.booking.calendar.CalendarState
import app.ui.bindings.DateUtils
import app.ui.util.SingleLiveEvent
import com.capgemini.oscar.api.models.expert.Availability
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

class BookingCalendarViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val dataCache: LocaleDataCache,
    private val repository: ExpertRepository,
    private val expertConverter: ExpertMapper
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {
    /**
     * Last expert requested; initWith compares it with its argument to skip a repeat load.
     */
    private var expertId: Long? = null
    /**
     * Public and settable from outside, so changing it alters whether the next initWith call with
     * a given day reloads.
     */
    var selectedDay: BookingDay? = null
    private val mutableState = MutableLiveData<CalendarState>()
    val state: LiveData<CalendarState> = mutableState
    val events = SingleLiveEvent<ExpertSelectionState>()

    @SuppressLint("SimpleDateFormat")
    fun initWith(expertId: Long?, day: BookingDay?) {
        // Loads only for a non-null expert and day when either differs from the stored ones. They are
        // stored before loading starts, so a repeat call with the same values while loading does
        // nothing.
        if (expertId != null && day != null && (expertId != this.expertId || day != selectedDay)) {
            this.expertId = expertId
            this.selectedDay = day
            launch {
                withLoading {
                    try {
                        // The expert must already be cached; if it is absent, !! throws
                        // NullPointerException, which the catch below turns into the placeholder.
                        val expert = dataCache.getExpert(expertId)!!
                        val expertUi = expertConverter.toExpertDetails(expert)
                        val availabilities =
                            repository.getExpertAvailability(expertId, day.date, 1)
                        val dayOfTheWeek = day.name
                        val dayOfTheMonth = day.day
                        // Keeps the first three characters of the month, e.g. "September" becomes
                        // "Sep"; a month string shorter than three characters throws
                        // StringIndexOutOfBoundsException.
                        val month = day.month.substring(0, 3)
                        // Each returned entry carries its own slot list; they are appended in the
                        // order returned, giving one flat list.
                        val availabilityList = mutableListOf<Availability>()
                        for (entry in availabilities) {
                            availabilityList.addAll(entry.availabilities)
                        }
                        // Slots keep the flattened order; nothing here sorts them by time.
                        val timeSortableSpace =
                            availabilityList.map { availability ->
                                val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                                    .parse(availability.startTime)!!
                                val formattedTime = DateUtils.formatHourMinAmPm(date)
                                AvailabilityViewState(
                                    date,
                                    formattedTime,
                                    availability.status.lowercase(Locale.getDefault()) == "free"
                                )
                            }
                        mutableState.value =
                            CalendarState.DateSection(
                                expert = expertUi,
                                dateLabel = dayOfTheWeek,
                                index = dayOfTheMonth,
                                dateMonth = month,
                                dates =
                                    timeSortableSpace
                            )
                    } catch (e: Exception) {
                        // Show the placeholder, then rethrow the error
                        mutableState.postValue(CalendarState.Placeholder)
                        // Rethrown after the placeholder is posted, so the failure still leaves
                        // the try and reaches withLoading.
                        throw e
                    }
                }
            }
        }
    }

    /**
     * Returns true at the first available slot; an empty list or one with no available slot gives
     * false.
     */
    fun hasAvailableDate(dates: List<AvailabilityViewState>): Boolean {
        dates.forEach {
            if (it.available) return true
        }
        return false
    }
}
