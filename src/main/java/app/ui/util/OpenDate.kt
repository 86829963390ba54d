/*
 * Holds one calendar day, with its parts preformatted as strings for display.
 */
package app.ui.util

import java.util.Date

class OpenDate(

    val date: Date,

    val isOpen: Boolean,

    val dayNumber: Int,

    val dayNumberLong: String,

    val dayName: String,

    val monthName: String,

    val year: String
)
