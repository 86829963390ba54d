/*
 * Serves expert data from MainApi, with LocaleDataCache caching experts and availability. Booking
 * builds an email-style body from localized strings and throws AppointmentException when the
 * response is unsuccessful. Availability is read from the cache first; on a miss it is fetched,
 * stored and returned. Each call runs its API work inside catchCommonExceptions.
 */
package app.repository

import com.capgemini.oscar.R
import com.capgemini.oscar.api.api.MainApi
import com.capgemini.oscar.api.errors.AppointmentException
import com.capgemini.oscar.api.models.BookingBody
import com.capgemini.oscar.api.models.expert.AvailabilityDate
import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.application.MainApplication
import app.datacache.locale.LocaleDataCache
import app.ui.bindings.DateUtils
import java.util.Date
import java.util.TimeZone

class ExpertRepository(
    private val api: MainApi,
    private val dataCache: LocaleDataCache
) {
    suspend fun bookAppointment(expertId: Long, displayName: String, timeZone: String, start: Date) = catchCommonExceptions {
        val text = MainApplication.INSTANCE.resources.getString(R.string.booking_body_email, displayName)
        // If formatIso returns null, the start is sent as an empty string.
        val body = BookingBody(DateUtils.formatIso(start) ?: "",
            MainApplication.INSTANCE.resources.getString(R.string.booking_subject_email), text, timeZone)

        // Only the success flag is checked; the response body is ignored.
        val isSuccessful = api.bookAppointmentAsync(expertId, body).isSuccessful
        if (!isSuccessful) {
            throw AppointmentException()
        }
    }

    suspend fun getExpert(expertId: Long): Expert{
        val expert = catchCommonExceptions { api.expertAsync(expertId) }
        // Runs only after a fetch that did not throw, so failures leave the cache unchanged.
        dataCache.saveExpert(expertId, expert)

        return expert
    }

    suspend fun getExpertAvailability(expertId: Long, date: Date, days: Int): List<AvailabilityDate> = catchCommonExceptions {
        // The cache is looked up by expert id and date only, without days.
        dataCache.getAvailability(expertId, date) ?: run {

            // The !! throws NullPointerException if formatIso returns null.
            val status = api.expertAvailabilitiesAsync(expertId, DateUtils.formatIso(date)!!, days, TimeZone.getDefault().id)
            // A null status becomes an empty list, which is still cached.
            val availability = status.status ?: emptyList()

            dataCache.saveAvailability(expertId, date, availability)
            availability
        }
    }

    suspend fun getExpertStatus(expertId: Long): String = catchCommonExceptions {
        // The !! throws NullPointerException when the status is null.
        api.expertStatusAsync(expertId).status!!
    }
}
