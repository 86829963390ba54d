/*
 * Converts a Calendar's current moment into an OpenDate, using the generator's shared English
 * formatters for the names and year.
 */
package app.ui.util

import app.ui.bindings.DateUtils
import java.util.Calendar

fun Calendar.toOpenDate(): OpenDate = OpenDate(
    date = this.time,
    isOpen = DateUtils.isInWeekend(this),
    dayNumber = this[Calendar.DATE],
    dayNumberLong = if (this[Calendar.DATE] < 10) "0" + this[Calendar.DATE] else this[Calendar.DATE].toString(),
    dayName = OpenDatesGenerator.dayNameFormatter.format(this.time),
    monthName = OpenDatesGenerator.monthFormatter.format(this.time),
    year = OpenDatesGenerator.yearFormatter.format(this.time))
