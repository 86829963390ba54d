package com.capgemini.oscar.api.models.expert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * Class that contains the expert availabilities during a day.
 *
 */
@JsonClass(generateAdapter = true)
class AvailabilityDate(

    /** Availability concerned day.  */
    @Json(name = "day")
    val day: String,
    /** List of expert availabilities during the day.  */
    @Json(name = "availabilities")
    val availabilities: List<Availability>
) : Serializable
