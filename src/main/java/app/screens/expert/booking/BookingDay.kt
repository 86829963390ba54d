/*
 * Serializable calendar day carrying display labels and an enabled flag.
 */
package app.screens.expert.booking

import java.io.Serializable
import java.util.Date

data class BookingDay(
    val date: Date,
    val name: String,
    val enabled: Boolean,
    val day: Int,
    val month: String
) : Serializable
