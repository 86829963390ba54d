/*
 * One time slot, with its time, display text and availability flag.
 */
package app.screens.expert.booking.calendar

import java.util.Date

data class AvailabilityViewState(val time: Date, val text: String, val available: Boolean)
