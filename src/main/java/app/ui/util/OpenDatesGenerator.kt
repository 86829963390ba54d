/*
 * Builds a list of consecutive days starting today, running until nine non-weekend days after
 * today are included. It also formats dates with a given style, and shares English formatters for
 * day name, month and year through the companion.
 */
package app.ui.util

import app.ui.bindings.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class OpenDatesGenerator {

    fun generateOpenDates(): List<OpenDate> {
        val openDates = mutableListOf<OpenDate>()
        val calendar = Calendar.getInstance(Locale.getDefault())
        openDates.add(calendar.toOpenDate())
        var numOfWorkingDays = 0
        // Today is not counted, and weekend days are added but not counted. If DateUtils treats
        // Saturday and Sunday as weekend, a Friday start yields today plus 13 days.
        while (numOfWorkingDays < 9) {
            calendar.add(Calendar.DATE, 1)
            openDates.add(calendar.toOpenDate())
            if (!DateUtils.isInWeekend(calendar)) numOfWorkingDays++
        }
        return openDates
    }

    /**
     * Returns null for a null date, otherwise delegates to the style's format object.
     */
    fun formatDate(date: Date?, format: DateFormatStyle): String? = date?.let { format.format.format(it) }

    companion object {
        val dayNameFormatter by lazy { SimpleDateFormat("EEE", Locale.ENGLISH)}
        val monthFormatter by lazy { SimpleDateFormat("MMMM", Locale.ENGLISH)}
        val yearFormatter by lazy { SimpleDateFormat("yyyy", Locale.ENGLISH)}
    }
}
