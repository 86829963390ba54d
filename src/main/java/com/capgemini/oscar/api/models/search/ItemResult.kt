/*
 * Models one search result decoded by Moshi, mixing fields from several result kinds, so nearly
 * every field is nullable. getArea joins the city and country into a single location label.
 */
package com.capgemini.oscar.api.models.search

import com.capgemini.oscar.api.models.DisplayableUrl
import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.sector.Sector
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemResult(
        @Json(name = "type")
        val type: ResultType?,
        @Json(name = "nodeId")
        val id: Long,
        @Json(name = "title")
        val title: String,
        @Json(name = "description")
        val description: String?,
        @Json(name = "sectors")
        val sectors: List<Sector>?,
        @Json(name = "clientName")
        val clientName: String?,
        @Json(name = "photo")
        val photo: Resource?,
        @Json(name = "url")
        val url: DisplayableUrl?,
        @Json(name = "firstname")
        var firstName: String?,
        @Json(name = "lastname")
        var lastName: String?,
        @Json(name = "languages")
        var language: List<String>?,
        @Json(name = "country")
        var country: String?,
        @Json(name = "city")
        var city: String?,
        @Json(name = "industry")
        var industryTitle: String?,
        @Json(name = "nbBusinessImperatives")
        var totalImperatives: Int?,
        @Json(name = "nbLandeVio")
        var totalLandeVio: Int?
) {
    /**
     * Null or empty parts are dropped. Both missing gives null, and one missing gives the other
     * alone. For example, city Paris with country France gives "Paris, France", and city "" with
     * country France gives "France".
     */
    fun getArea() = if (city.isNullOrEmpty() && country.isNullOrEmpty()) {
        null
    } else if (city.isNullOrEmpty()) {
        country
    } else if (country.isNullOrEmpty()) {
        city
    } else {
        "$city, $country"
    }
}
