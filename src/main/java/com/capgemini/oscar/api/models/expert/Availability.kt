package com.capgemini.oscar.api.models.expert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * Class that contains an expert availability.
 */
@JsonClass(generateAdapter = true)
class Availability(

    /** Starting point of availability.  */
    @Json(name = "startTime")
    val startTime: String,
    /**
     * Status of expert, can be :
     * "None",
     * "Offline",
     * "Online",
     * "Away",
     * "BeRightBack",
     * "Busy",
     * "IdleBusy",
     * "IdleOnline",
     * "DoNotDisturb"
     */

    @Json(name = "status")
    val status: String
) : Serializable
