/*
 * Two-value state that says whether a day is available or not.
 */
package app.screens.expert.booking.calendar

sealed class DayAvailabilityState {
    object Available : DayAvailabilityState()
    object Unavailable: DayAvailabilityState()
}
