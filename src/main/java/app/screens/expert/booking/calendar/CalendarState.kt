/*
 * Models a calendar row as either a placeholder or a labelled date section carrying its month and
 * availability entries.
 */
package app.screens.expert.booking.calendar

import app.expert.profile.ExpertData

sealed class CalendarState {

    object Placeholder : CalendarState()

    class DateSection(
        expert: ExpertData,
        val dateLabel: String,
        val index: Int,
        val dateMonth: String,
        val dates: List<AvailabilityViewState>
    ) : CalendarState()
}
