/*
 * Books an appointment with an expert at a chosen start time and publishes the outcome through
 * result. onDateSelected runs the repository call in a coroutine wrapped by the base class's
 * loading helper. It sends the current user's full name and the device's default time-zone ID.
 * Success posts Available; any exception posts Unavailable and then throws a new generic
 * exception, which is handled by whatever scope launch belongs to.
 */
package com.capgemini.oscar.screens.expert.booking.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.capgemini.oscar.api.models.expert.Expert
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.core.ui.UserManager
import app.repository.ExpertRepository
import app.screens.expert.booking.calendar.DayAvailabilityState
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.launch

class BookingCalendarActivityViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val expertRepository: ExpertRepository,
    private val userManager: UserManager,
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {
    /**
     * Only this class writes the state; observers see it through the read-only result.
     */
    private val mutableResult = MutableLiveData<DayAvailabilityState>()
    val result: LiveData<DayAvailabilityState> = mutableResult

    fun onDateSelected(expert: Expert, date: Date) {
        launch {
            withLoading {
                try {
                    // The zone ID comes from the device, for example "Europe/Paris", not from the
                    // chosen date.
                    val timeZone = TimeZone.getDefault()
                    val timeZoneId = timeZone.id
                    // With no user, each part interpolates as the text "null", giving "null null".
                    val name = "${userManager.user?.firstName} ${userManager.user?.lastName}"

                    expertRepository.bookAppointment(
                        expertId = expert.id,
                        displayName = name,
                        timeZone = timeZoneId,
                        start = date
                    )
                    mutableResult.value = DayAvailabilityState.Available
                } catch (exception: Exception) {
                    // Posted before the rethrow so observers still learn of the failure; the
                    // original exception is replaced by one with a fixed message.
                    mutableResult.value = DayAvailabilityState.Unavailable
                    throw Exception("Error while contacting the booking service")
                }
            }
        }
    }
}
