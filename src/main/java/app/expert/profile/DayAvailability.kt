/*
 * Groups one calendar day with its list of availability slots.
 */
package app.expert.profile

import java.util.Date

data class DayAvailability(val day: Date, val availabilities: List<Disponibility> )
