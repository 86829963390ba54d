/*
 * Serializable bundle of an expert's id, name, a count and all days.
 */
package app.screens.expert.booking.calendar

import app.screens.expert.booking.BookingDay
import java.io.Serializable

class ExpertBookingInfo(val expertId: Long, val expertName: String, val count: Int, val allDates: List<BookingDay>) : Serializable
