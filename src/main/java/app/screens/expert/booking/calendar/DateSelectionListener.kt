/*
 * Callback the host activity implements to receive a selected date.
 */
package app.screens.expert.booking.calendar

import java.util.Date

interface DateSelectionListener {
    fun onDateSelected(date: Date)
}
