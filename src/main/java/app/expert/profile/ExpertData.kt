/*
 * Profile snapshot that bundles identity, optional display details, tags, contact data, current
 * status, quota and availability grouped by day.
 */
package app.expert.profile

import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.expert.EnumTypeExpertDisponibility

/**
 * Only id, names, tags and isHide are required; availabilitiesByDay may be null as well as empty.
 */
data class ExpertData(
        val id: Long,
        val photo: Resource?,
        val firstName: String,
        val lastName: String,
        val title: String?,
        val quote: String?,
        val location: String?,
        val language: String?,
        val languagePellet: String?,
        val timezone: String?,
        val area: String?,
        val tags: List<String>,
        val contactData: ContactData?,
        val expertStatus: EnumTypeExpertDisponibility?,
        val offerName: String?,
        val availabilitiesByDay: List<DayAvailability>?,
        val quota: QuotaData?,
        val isHide: Boolean){

     /**
      * Joins firstName and lastName with one space, so "Jane" and "Doe" give "Jane Doe".
      */
     fun getFullName() =  "$firstName $lastName"
}
