/*
 * Three English-locale date patterns, from numeric month/day/year up to the weekday with the full
 * month name.
 */
package app.ui.util

import java.text.SimpleDateFormat
import java.util.Locale

enum class DateFormatStyle(val format: SimpleDateFormat) {
    SHORT(SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)),
    MIDDLE(SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH)),
    LONG(SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.ENGLISH));
}
