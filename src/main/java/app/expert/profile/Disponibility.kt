/*
 * One availability slot: the moment it starts and its disponibility status.
 */
package app.expert.profile

import com.capgemini.oscar.api.models.expert.EnumTypeExpertDisponibility
import java.util.Date

data class Disponibility(val startTime: Date, val status: EnumTypeExpertDisponibility)
